/*
 * Holds retailer-level settings as plain strings, each filled by its own setter and left null
 * until then. No field is parsed or cross-checked, so values such as the currency code and the
 * currency exponent can disagree without any error here.
 */
package com.galvevik.mpossdk.api.data.retailer;

/**
 * Retailer part of the retailer data.
 */
public class Retailer {
    private String retailerNameEng;
    private String retailerNumber;
    private String downloadPhone;
    private String terminalSerialNo;
    /**
     * Codes are text, so leading zeros survive; for example, "012" stays three characters instead
     * of becoming 12.
     */
    private String currencyCode;
    private String countryCode;
    /**
     * The exponent is text, so code that formats amounts must parse it. For example, with "2", an
     * amount of 1000 minor units shows as 10.00.
     */
    private String currencyExponent;
    private String emvEermType;
    /**
     * The Eng and Arb symbols are separate fields. Setting one does not fill the other.
     */
    private String currencySymbolEng;
    private String currencySymbolArb;
    private String retailerLanguage;
    /**
     * Flags and SAF limits are strings, not booleans or numbers, so "1" and "true" are distinct
     * values here and no bound is enforced.
     */
    private String autoLoadFlag;
    private String SAFRetryLimit;
    private String SAFLimit;

    public void setRetailerNameEng(String retailerNameEng) {
        this.retailerNameEng = retailerNameEng;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setDownloadPhone(String downloadPhone) {
        this.downloadPhone = downloadPhone;
    }

    public void setTerminalSerialNo(String terminalSerialNo) {
        this.terminalSerialNo = terminalSerialNo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyExponent(String currencyExponent) {
        this.currencyExponent = currencyExponent;
    }

    public void setEmvEermType(String emvEermType) {
        this.emvEermType = emvEermType;
    }

    public void setCurrencySymbolEng(String currencySymbolEng) {
        this.currencySymbolEng = currencySymbolEng;
    }

    public void setCurrencySymbolArb(String currencySymbolArb) {
        this.currencySymbolArb = currencySymbolArb;
    }

    public void setRetailerLanguage(String retailerLanguage) {
        this.retailerLanguage = retailerLanguage;
    }

    public void setAutoLoadFlag(String autoLoadFlag) {
        this.autoLoadFlag = autoLoadFlag;
    }

    public void setSAFRetryLimit(String SAFRetryLimit) {
        this.SAFRetryLimit = SAFRetryLimit;
    }

    public void setSAFLimit(String SAFLimit) {
        this.SAFLimit = SAFLimit;
    }
}
