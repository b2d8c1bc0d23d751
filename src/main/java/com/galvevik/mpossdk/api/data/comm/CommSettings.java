/*
 * Holds communication settings as strings: a priority and a connection type, a primary and a
 * secondary IP endpoint with their own port, retries and timeout, and a primary and a secondary
 * telephone and apn pair. Every field defaults to an empty string. The accessors store and return
 * values unchanged, so no setting is parsed or validated here.
 */
package com.galvevik.mpossdk.api.data.comm;

public class CommSettings {

    /**
     * priority and connectionType are free-form strings. Nothing in this class limits them to a
     * set of values or uses them to choose between the two endpoints.
     */
    private String priority = "";
    private String connectionType = "";

    // IP
    private String IPAddress = "";
    /**
     * Port, retry count and timeout are stored as text. A caller that needs numbers must parse
     * them, and parsing the empty default with Integer.parseInt throws NumberFormatException.
     */
    private String TCPPort = "";
    private String retries = "";
    private String timeout = "";

    // IP 2
    private String IPAddress2 = "";
    /**
     * Each field ending in 2 mirrors a field in the first set and is independent of it, so copying
     * primary values to the secondary set has to be done one field at a time.
     */
    private String TCPPort2 = "";
    private String retries2 = "";
    private String timeout2 = "";

    // Tel
    private String telephone = "";
    private String apn = "";

    // Tel 2
    private String telephone2 = "";
    private String apn2 = "";

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getTCPPort() {
        return TCPPort;
    }

    public void setTCPPort(String TCPPort) {
        this.TCPPort = TCPPort;
    }

    public String getRetries() {
        return retries;
    }

    public void setRetries(String retries) {
        this.retries = retries;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getIPAddress2() {
        return IPAddress2;
    }

    public void setIPAddress2(String IPAddress2) {
        this.IPAddress2 = IPAddress2;
    }

    public String getTCPPort2() {
        return TCPPort2;
    }

    public void setTCPPort2(String TCPPort2) {
        this.TCPPort2 = TCPPort2;
    }

    public String getRetries2() {
        return retries2;
    }

    public void setRetries2(String retries2) {
        this.retries2 = retries2;
    }

    public String getTimeout2() {
        return timeout2;
    }

    public void setTimeout2(String timeout2) {
        this.timeout2 = timeout2;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getApn2() {
        return apn2;
    }

    public void setApn2(String apn2) {
        this.apn2 = apn2;
    }
}
