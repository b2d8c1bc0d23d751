package sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model;

/**
 * Result of a customer check or of the agent's activation check.
 */
public class FingerPrintResponseModel {
    /**
     * There are no setters; these fields are filled only when the reply is deserialized.
     */
    private String status;
    /**
     * The retry flag is a string, not a boolean, so compare it by its text.
     */
    private String retryFlag;
    private String errorMessage;
    private String EAITransactionId;
    private boolean forcelastVerificationTime;

    public String getStatus() {
        return status;
    }

    public String getRetryFlag() {
        return retryFlag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEAITransactionId() {
        return EAITransactionId;
    }

    /**
     * True while the agent's last verification is recent enough.
     */
    public boolean isForcelastVerificationTime() {
        return forcelastVerificationTime;
    }
}
