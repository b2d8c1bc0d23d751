/*
 * Contract the customer fingerprint screen implements: reading order data and sending a request
 * built from a scan.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_fingerprint;

public interface CustomerFingerPrintNavigator {
    /**
     * On get order data object
     */
    void OngetOrderData();


    public void buildFingerPrintRequest(String fingerPrintImage, int fingerIndex, String deviceSerial);

}
