package sa.ixsabex.lmd.data.utils;

/**
 * The backend's plain answer: a result code and a message to show.
 */
public class GenerericResponseModel {
    /**
     * No setters exist, so a new instance returns null from both getters.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
