package sa.ixsabex.lmd.data.route.model;

/**
 * Answer to a cancel: code "200" when cancelled, "608" when refused with a message.
 */
public class CancelOrderResponse {
    /**
     * The code is a string, so compare it with "200", not 200.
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
