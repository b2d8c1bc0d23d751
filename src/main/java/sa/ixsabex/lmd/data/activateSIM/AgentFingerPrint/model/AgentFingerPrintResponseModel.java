/*
 * Holds the reply to an agent fingerprint request: status, retry flag, error message, transaction
 * id, first and family names each in two forms, and a list of warnings. Every field has a plain
 * getter and setter. Only retryFlag starts with a value; all other fields start null.
 */
package sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model;

import java.util.List;

public class AgentFingerPrintResponseModel {

    /**
     * Starts as the String "true", not a boolean, so a fresh instance reads "true" until
     * setRetryFlag replaces it. Checks on it must compare text.
     */
    private String retryFlag = "true";
    private String errorMessage;
    /**
     * Capitalised differently from the request's eaiTransactionId. Each has its own getter and
     * setter, and nothing copies one into the other.
     */
    private String EAITransactionId;
    private String firstName;
    private String firstNameEN;
    private String familyName;
    private String familyNameEN;
    /**
     * Null until set. The getter returns this same list rather than a copy, so changes made
     * through it show up here.
     */
    private List<String> warningMessages;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetryFlag() {
        return retryFlag;
    }

    public void setRetryFlag(String retryFlag) {
        this.retryFlag = retryFlag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getEAITransactionId() {
        return EAITransactionId;
    }

    public void setEAITransactionId(String EAITransactionId) {
        this.EAITransactionId = EAITransactionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstNameEN() {
        return firstNameEN;
    }

    public void setFirstNameEN(String firstNameEN) {
        this.firstNameEN = firstNameEN;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyNameEN() {
        return familyNameEN;
    }

    public void setFamilyNameEN(String familyNameEN) {
        this.familyNameEN = familyNameEN;
    }

    public List<String> getWarningMessages() {
        return warningMessages;
    }

    public void setWarningMessages(List<String> warningMessages) {
        this.warningMessages = warningMessages;
    }
}
