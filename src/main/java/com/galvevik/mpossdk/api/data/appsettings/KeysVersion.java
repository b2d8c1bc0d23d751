package com.galvevik.mpossdk.api.data.appsettings;

/**
 * Key versions of the host and SSL.
 */
public class KeysVersion {
    /**
     * Both versions are kept as text, null until set.
     */
    private String host;
    private String ssl;

    public void setHost(String host) {
        this.host = host;
    }

    public void setSsl(String ssl) {
        this.ssl = ssl;
    }
}
