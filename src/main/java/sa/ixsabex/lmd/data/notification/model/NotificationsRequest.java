package sa.ixsabex.lmd.data.notification.model;

/**
 * How far back the notification list reaches.
 */
public class NotificationsRequest {
    /**
     * This stays 0 unless set.
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
