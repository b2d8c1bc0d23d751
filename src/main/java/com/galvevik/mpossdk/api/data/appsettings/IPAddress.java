/*
 * Groups the settings of one address record as strings, each set on its own and null until then.
 */
package com.galvevik.mpossdk.api.data.appsettings;

/**
 * A local or destination address of the terminal.
 */
public class IPAddress {
    private String IP;
    private String subnetMask;
    private String gateWay;
    private String DNS;
    /**
     * No range check is applied. Port and NII stay text, so "0080" and "80" are kept as different
     * values.
     */
    private String port;
    private String NII;
    private String terminalType;

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public void setDNS(String DNS) {
        this.DNS = DNS;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setNII(String NII) {
        this.NII = NII;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
