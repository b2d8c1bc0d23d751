/*
 * Callback that hands over a filled-in CustomerInfo through onFill.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_info.listenar;

import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CustomerInfo;

public interface onFillCustomerInfoData {
    void onFill(CustomerInfo customerInfo);
}
