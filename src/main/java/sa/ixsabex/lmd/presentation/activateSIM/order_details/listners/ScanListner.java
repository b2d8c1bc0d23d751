package sa.ixsabex.lmd.presentation.activateSIM.order_details.listners;

import sa.ixsabex.lmd.data.route.model.OrderItem;

/**
 * Callback for an order item whose serial is to be scanned.
 */
public interface ScanListner {
    /**
     * Called from both device and SIM rows, and only while the order is not packed, since the
     * button is disabled after that.
     */
    void scan(OrderItem orderItem);
}
