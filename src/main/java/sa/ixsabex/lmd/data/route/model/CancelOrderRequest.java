package sa.ixsabex.lmd.data.route.model;

/**
 * Cancels an order with a chosen reason and the agent's comment.
 */
public class CancelOrderRequest {
    private String orderNumber;
    /**
     * This stays 0 unless set.
     */
    private int reasonId;
    private String cancelReason;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
