package sa.ixsabex.lmd.data.notification.model;

/**
 * One notification sent to the agent, dated "yyyy-MM-dd HH:mm:ss".
 */
public class NotificationsResponse {
    private String notificationText;
    /**
     * The date is kept as text, so parse it with "yyyy-MM-dd HH:mm:ss".
     */
    private String date;

    public String getNotificationText() {
        return notificationText;
    }

    public String getDate() {
        return date;
    }
}
