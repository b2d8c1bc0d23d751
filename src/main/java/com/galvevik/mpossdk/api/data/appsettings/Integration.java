package com.galvevik.mpossdk.api.data.appsettings;

/**
 * Integration type of the terminal.
 */
public class Integration {
    /**
     * Raw text, null until setType is called.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
