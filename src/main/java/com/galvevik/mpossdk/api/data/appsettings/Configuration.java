/*
 * Holds four configuration values as strings, each defaulting to empty, with plain getters and
 * setters that store whatever they are given without parsing or checking it.
 */
package com.galvevik.mpossdk.api.data.appsettings;

public class Configuration {
    private String autoRecon = "";
    private String instantRecon = "";
    private String instantAdvice = "";
    /**
     * The field is named in upper case, so its accessors are getGUI and setGUI rather than a
     * camel-case form.
     */
    private String GUI = "";

    public String getAutoRecon() {
        return autoRecon;
    }

    public void setAutoRecon(String autoRecon) {
        this.autoRecon = autoRecon;
    }

    public String getInstantRecon() {
        return instantRecon;
    }

    public void setInstantRecon(String instantRecon) {
        this.instantRecon = instantRecon;
    }

    public String getInstantAdvice() {
        return instantAdvice;
    }

    public void setInstantAdvice(String instantAdvice) {
        this.instantAdvice = instantAdvice;
    }

    public String getGUI() {
        return GUI;
    }

    public void setGUI(String GUI) {
        this.GUI = GUI;
    }
}
