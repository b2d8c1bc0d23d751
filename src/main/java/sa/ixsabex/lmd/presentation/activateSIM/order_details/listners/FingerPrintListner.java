/*
 * Lets a caller hand an order item on to either fingerprint or one-time-code verification.
 */
package sa.ixsabex.lmd.presentation.activateSIM.order_details.listners;

import sa.ixsabex.lmd.data.route.model.OrderItem;

public interface FingerPrintListner {
    void navigateToFingerPrint(OrderItem item);
    void navigateToOtp(OrderItem item);
}
