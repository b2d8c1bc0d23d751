package sa.ixsabex.lmd.data.route.model;

/**
 * Answer to the SMS confirmation request sent to the customer.
 */
public class SendSmsConfirmationModel {
    /**
     * The code is a string, so compare it by its text.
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
