package com.galvevik.mpossdk.api.data.retailer;

/**
 * Retailer data reply: the retailer and its acquirer.
 */
public class RetailerData {
    /**
     * Both parts stay null until set, and either may be missing.
     */
    private Retailer retailer;
    private AcquirerData acquirerData;

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public void setAcquirerData(AcquirerData acquirerData) {
        this.acquirerData = acquirerData;
    }
}
