/*
 * Holds application settings as one mutable bean: three top-level strings, nested KeysVersion,
 * Integration and Configuration objects, two IPAddress objects, and a gpsLocation string. Every
 * field starts as an empty string or a newly built object, so the getters return non-null values
 * unless a setter has been given null.
 */
package com.galvevik.mpossdk.api.data.appsettings;

public class AppSettings {

    private String version = "";
    private String terminalID = "";
    private String serialNumber = "";

    // keysVersion
    private KeysVersion keysVersion = new KeysVersion();

    // Integration
    private Integration integration = new Integration();

    // ip
    private IPAddress localIP = new IPAddress();
    /**
     * localIP and destinationIP are separate instances, so changing one through its getter leaves
     * the other untouched.
     */
    private IPAddress destinationIP = new IPAddress();

    // configuration
    private Configuration appConfiguration = new Configuration();

    // gps
    private String gpsLocation = "";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Getters hand back the held object itself, not a copy, so changing the returned IPAddress
     * changes these settings directly. Setters replace the reference without any checks.
     */
    public IPAddress getLocalIP() {
        return localIP;
    }

    public void setLocalIP(IPAddress localIP) {
        this.localIP = localIP;
    }

    public IPAddress getDestinationIP() {
        return destinationIP;
    }

    public void setDestinationIP(IPAddress destinationIP) {
        this.destinationIP = destinationIP;
    }

    public Configuration getAppConfiguration() {
        return appConfiguration;
    }

    public void setAppConfiguration(Configuration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public String getGpsLocation() {
        return gpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public KeysVersion getKeysVersion() {
        return keysVersion;
    }

    public void setKeysVersion(KeysVersion keysVersion) {
        this.keysVersion = keysVersion;
    }

    public Integration getIntegration() {
        return integration;
    }

    public void setIntegration(Integration integration) {
        this.integration = integration;
    }

}
