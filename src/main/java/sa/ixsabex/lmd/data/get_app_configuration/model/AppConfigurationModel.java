/*
 * Holds the app configuration that the backend returns, filled in by Gson from JSON and then read
 * through plain getters and setters. Each field is bound to one JSON key by @SerializedName, so
 * the Java field name may change freely but the key string must stay exactly as the server sends
 * it. @Expose marks every field for Gson builders that include only annotated fields. Any key
 * missing from the JSON leaves its field at the Java default: false for the flags, 0 for the
 * numbers and null for the phone number.
 */
package sa.ixsabex.lmd.data.get_app_configuration.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigurationModel {

    @Expose
    @SerializedName("removeOrder")
    private boolean removeOrder;
    @Expose
    @SerializedName("selfActivation")
    private boolean selfActivation;
    @Expose
    @SerializedName("disableCollectCashFlag")
    private boolean disableCollectCashFlag;
    @Expose
    @SerializedName("stockThreshold")
    private int stockThreshold;
    @Expose
    @SerializedName("orderPoolRadius")
    private float orderPoolRadius;
    @Expose
    @SerializedName("durationBeforeCall")
    private int durationBeforeCall;
    /**
     * Stays null when the key is absent or JSON null, so callers must check before using it.
     */
    @Expose
    @SerializedName("agentFixedPhoneNumber")
    private String agentFixedPhoneNumber;
    /**
     * Kept separately from orderPoolRadius, and nothing here checks that it is not smaller than
     * that radius.
     */
    @Expose
    @SerializedName("orderPoolMaxRadius")
    private float orderPoolMaxRadius;
    /**
     * Unlike the other fields this one has no private modifier, so code in the same package can
     * read or write it without the accessors.
     */
    @Expose
    @SerializedName("totalNumbersOfOrders")
    long totalNumbersOfOrders;
    /**
     * The key string is matched exactly as written, so correcting its spelling here alone would
     * stop the value from binding and leave it at 0.
     */
    @Expose
    @SerializedName("reschedalDays")
    long reschedalDays;
    @Expose
    @SerializedName("fingerPrintFlag")
    private boolean fingerPrintFlag;
    @Expose
    @SerializedName("iamOtpFlag")
    private boolean iamOtpFlag;

    /**
     * The boolean fields use the "is" prefix for their getters, while the numeric and text fields
     * use "get".
     */
    public boolean isDisableCollectCashFlag() {
        return disableCollectCashFlag;
    }

    public void setDisableCollectCashFlag(boolean disableCollectCashFlag) {
        this.disableCollectCashFlag = disableCollectCashFlag;
    }

    public boolean isSelfActivation() {
        return selfActivation;
    }

    public void setSelfActivation(boolean selfActivation) {
        this.selfActivation = selfActivation;
    }

    public boolean isRemoveOrder() {
        return removeOrder;
    }

    public void setRemoveOrder(boolean removeOrder) {
        this.removeOrder = removeOrder;
    }

    public int getStockThreshold() {
        return stockThreshold;
    }

    public void setStockThreshold(int stockThreshold) {
        this.stockThreshold = stockThreshold;
    }

    public float getOrderPoolRadius() {
        return orderPoolRadius;
    }

    public void setOrderPoolRadius(float orderPoolRadius) {
        this.orderPoolRadius = orderPoolRadius;
    }

    public int getDurationBeforeCall() {
        return durationBeforeCall;
    }

    public void setDurationBeforeCall(int durationBeforeCall) {
        this.durationBeforeCall = durationBeforeCall;
    }

    public String getAgentFixedPhoneNumber() {
        return agentFixedPhoneNumber;
    }

    public void setAgentFixedPhoneNumber(String agentFixedPhoneNumber) {
        this.agentFixedPhoneNumber = agentFixedPhoneNumber;
    }

    public float getOrderPoolMaxRadius() {
        return orderPoolMaxRadius;
    }

    public void setOrderPoolMaxRadius(float orderPoolMaxRadius) {
        this.orderPoolMaxRadius = orderPoolMaxRadius;
    }

    public long getTotalNumbersOfOrders() {
        return totalNumbersOfOrders;
    }

    public void setTotalNumbersOfOrders(long totalNumbersOfOrders) {
        this.totalNumbersOfOrders = totalNumbersOfOrders;
    }

    public long getReschedalDays() {
        return reschedalDays;
    }

    public void setReschedalDays(long reschedalDays) {
        this.reschedalDays = reschedalDays;
    }

    public boolean isFingerPrintFlag() {
        return fingerPrintFlag;
    }

    public void setFingerPrintFlag(boolean fingerPrintFlag) {
        this.fingerPrintFlag = fingerPrintFlag;
    }

    public boolean isIamOtpFlag() {
        return iamOtpFlag;
    }

    public void setIamOtpFlag(boolean iamOtpFlag) {
        this.iamOtpFlag = iamOtpFlag;
    }
}
