/*
 * Holds the acquirer-side settings of the retailer data as strings, each set one at a time and
 * null until then.
 */
package com.galvevik.mpossdk.api.data.retailer;

/**
 * Acquirer part of the retailer data.
 */
public class AcquirerData {
    /**
     * The download and recon times are stored as received. No time parsing or time zone handling
     * happens here.
     */
    private String nextDownloadTime;
    private String nextReconTIme;
    /**
     * Capability values are kept as text. The setters keep their names' spelling, so callers must
     * use setAddtionalCapability and setNextReconTIme exactly as written.
     */
    private String terminalCapability;
    private String addtionalCapability;
    private String terminalId;
    private String acceptorId;
    private String acquirerInstId;

    public void setNextDownloadTime(String nextDownloadTime) {
        this.nextDownloadTime = nextDownloadTime;
    }

    public void setNextReconTIme(String nextReconTIme) {
        this.nextReconTIme = nextReconTIme;
    }

    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    public void setAddtionalCapability(String addtionalCapability) {
        this.addtionalCapability = addtionalCapability;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    public void setAcquirerInstId(String acquirerInstId) {
        this.acquirerInstId = acquirerInstId;
    }
}
