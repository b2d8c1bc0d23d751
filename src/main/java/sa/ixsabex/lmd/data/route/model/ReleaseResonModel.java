package sa.ixsabex.lmd.data.route.model;

/**
 * A reason the agent may give for releasing an order back to the pool.
 */
public class ReleaseResonModel {
    /**
     * The reason is an int, 0 unless the reply sets it.
     */
    private int reasonId;
    private String reason;

    public int getReasonId() {
        return reasonId;
    }

    public String getReason() {
        return reason;
    }
}
