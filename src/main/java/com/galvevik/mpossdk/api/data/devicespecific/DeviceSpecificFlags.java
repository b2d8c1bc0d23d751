/*
 * Collects the device flags as raw strings, together with a list of contactless limits for each
 * scheme.
 */
package com.galvevik.mpossdk.api.data.devicespecific;

import java.util.List;

/**
 * Device specific flags with the contactless parameters of each card scheme.
 */
public class DeviceSpecificFlags {
    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show through. It stays null until set.
     */
    private List<ContactlessParam> contactlessParams;
    /**
     * The SAF and recon maximums are text. No numeric check or bound is applied, and empty strings
     * are kept as they are.
     */
    private String MAXSAFDepth;
    private String MAXSAFAmount;
    private String idleTime;
    private String MAXReconAmount;
    private String MAXReconCount;
    private String QRPrintIndicator;
    private String GPSLocation;

    public void setContactlessParams(List<ContactlessParam> contactlessParams) {
        this.contactlessParams = contactlessParams;
    }

    public void setMAXSAFDepth(String MAXSAFDepth) {
        this.MAXSAFDepth = MAXSAFDepth;
    }

    public void setMAXSAFAmount(String MAXSAFAmount) {
        this.MAXSAFAmount = MAXSAFAmount;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public void setMAXReconAmount(String MAXReconAmount) {
        this.MAXReconAmount = MAXReconAmount;
    }

    public void setMAXReconCount(String MAXReconCount) {
        this.MAXReconCount = MAXReconCount;
    }

    public void setQRPrintIndicator(String QRPrintIndicator) {
        this.QRPrintIndicator = QRPrintIndicator;
    }

    public void setGPSLocation(String GPSLocation) {
        this.GPSLocation = GPSLocation;
    }
}
