/*
 * Carries the agent's session token, the device push token and the language for registration.
 */
package sa.ixsabex.lmd.data.registerfirbasenotification.model;

/**
 * Registers the device's push token for the signed-in agent.
 */
public class RegisterFirebaseNotificationRequest {
    private String userToken;
    private String notificationToken;
    private String language;

    /**
     * userToken is the only value with a getter, so it is the one field code can read back.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
