/*
 * Holds the three contactless limits of one scheme as raw strings, so nothing here compares or
 * validates them.
 */
package com.galvevik.mpossdk.api.data.devicespecific;

/**
 * Contactless limits of one card scheme.
 */
public class ContactlessParam {
    /**
     * The only key of the record. Duplicates are not detected here.
     */
    private String ID;
    private String tranCtlsLimit;
    private String CVMCtlsReqLimit;
    private String ctlsFloorLimit;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTranCtlsLimit(String tranCtlsLimit) {
        this.tranCtlsLimit = tranCtlsLimit;
    }

    public void setCVMCtlsReqLimit(String CVMCtlsReqLimit) {
        this.CVMCtlsReqLimit = CVMCtlsReqLimit;
    }

    public void setCtlsFloorLimit(String ctlsFloorLimit) {
        this.ctlsFloorLimit = ctlsFloorLimit;
    }
}
