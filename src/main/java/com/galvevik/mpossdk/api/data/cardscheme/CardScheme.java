/*
 * Carries one card scheme's parameters as a mutable bean of twenty String fields, each with a
 * matching getter and setter. Unlike the other settings beans, no field has an initializer, so
 * every getter returns null until its setter runs. Setters store values as given, without parsing,
 * trimming or validation, so callers must interpret the limits and flags.
 */
package com.galvevik.mpossdk.api.data.cardscheme;

public class CardScheme {

    private String schemeID;
    private String schemeNameEng;
    private String term;
    private String merch;
    private String MCC;
    private String acquirer;
    /**
     * Amounts and limits stored as text compare lexicographically, so "900".compareTo("1000") is
     * positive. Parse them to numbers before any range check.
     */
    private String maxCashback;
    private String maxAmountTrans;
    /**
     * Options such as enableEmv, luhnCheck and manualEntryAllowed are plain strings with no
     * encoding fixed by this class, so writers and readers must agree on the values they use.
     */
    private String enableEmv;
    private String serviceCode;
    private String offlineRefundFlag;
    private String floorLimit;
    private String fallbackLimit;
    private String luhnCheck;
    private String transAllowed;
    private String cardHolderAuth;
    private String supervisorAuth;
    private String manualEntryAllowed;
    private String maxtransAmountFlag;
    /**
     * prefix is a single string, and nothing here splits it or checks it against a card number.
     */
    private String prefix;


    public String getSchemeID() {
        return schemeID;
    }

    /**
     * The setter accepts null or empty strings like any other value, so a scheme can end up with
     * no usable ID.
     */
    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getSchemeNameEng() {
        return schemeNameEng;
    }

    public void setSchemeNameEng(String schemeNameEng) {
        this.schemeNameEng = schemeNameEng;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getMerch() {
        return merch;
    }

    public void setMerch(String merch) {
        this.merch = merch;
    }

    /**
     * The field is named MCC in upper case, so its accessors are getMCC and setMCC.
     */
    public String getMCC() {
        return MCC;
    }

    public void setMCC(String MCC) {
        this.MCC = MCC;
    }

    public String getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(String acquirer) {
        this.acquirer = acquirer;
    }

    public String getMaxCashback() {
        return maxCashback;
    }

    public void setMaxCashback(String maxCashback) {
        this.maxCashback = maxCashback;
    }

    public String getMaxAmountTrans() {
        return maxAmountTrans;
    }

    public void setMaxAmountTrans(String maxAmountTrans) {
        this.maxAmountTrans = maxAmountTrans;
    }

    public String getEnableEmv() {
        return enableEmv;
    }

    public void setEnableEmv(String enableEmv) {
        this.enableEmv = enableEmv;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getOfflineRefundFlag() {
        return offlineRefundFlag;
    }

    public void setOfflineRefundFlag(String offlineRefundFlag) {
        this.offlineRefundFlag = offlineRefundFlag;
    }

    public String getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(String floorLimit) {
        this.floorLimit = floorLimit;
    }

    public String getFallbackLimit() {
        return fallbackLimit;
    }

    public void setFallbackLimit(String fallbackLimit) {
        this.fallbackLimit = fallbackLimit;
    }

    public String getLuhnCheck() {
        return luhnCheck;
    }

    public void setLuhnCheck(String luhnCheck) {
        this.luhnCheck = luhnCheck;
    }

    public String getTransAllowed() {
        return transAllowed;
    }

    public void setTransAllowed(String transAllowed) {
        this.transAllowed = transAllowed;
    }

    public String getCardHolderAuth() {
        return cardHolderAuth;
    }

    public void setCardHolderAuth(String cardHolderAuth) {
        this.cardHolderAuth = cardHolderAuth;
    }

    public String getSupervisorAuth() {
        return supervisorAuth;
    }

    public void setSupervisorAuth(String supervisorAuth) {
        this.supervisorAuth = supervisorAuth;
    }

    public String getManualEntryAllowed() {
        return manualEntryAllowed;
    }

    public void setManualEntryAllowed(String manualEntryAllowed) {
        this.manualEntryAllowed = manualEntryAllowed;
    }

    /**
     * maxtransAmountFlag is separate from maxAmountTrans, and setting one never updates the other.
     */
    public String getMaxtransAmountFlag() {
        return maxtransAmountFlag;
    }

    public void setMaxtransAmountFlag(String maxtransAmountFlag) {
        this.maxtransAmountFlag = maxtransAmountFlag;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

}
