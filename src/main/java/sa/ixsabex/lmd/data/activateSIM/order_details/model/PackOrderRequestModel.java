/*
 * Pairs an order number with its item list for a pack call; the setter keeps the caller's list
 * reference, so later changes to that list show here.
 */
package sa.ixsabex.lmd.data.activateSIM.order_details.model;

import java.util.List;

import sa.ixsabex.lmd.data.route.model.OrderItem;

/**
 * The order and its scanned items, sent when packing.
 */
public class PackOrderRequestModel {
    private String orderNumber;
    private List<OrderItem> orderItems;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }
}
