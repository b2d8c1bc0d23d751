/*
 * Holds one AID list entry with every attribute kept as the raw string it arrived as, and only
 * setters to fill it. Nothing is parsed, so the action codes, percents and threshold keep whatever
 * form the source used. A field whose setter is never called stays null.
 */
package com.galvevik.mpossdk.api.data.application;

/**
 * One Application (AID) entry of the AID list, kept as the raw attribute strings.
 */
public class Application {
    private String AID;
    private String AIDVersion;
    private String AIDFullMatch;
    /**
     * The denial, online and default action codes are three independent strings. Setting one
     * leaves the other two untouched.
     */
    private String denialActionCode;
    private String onlineActionCode;
    private String defaultActionCode;
    /**
     * The percents and the threshold are text, so any numeric comparison first needs the reader to
     * parse them.
     */
    private String targetPercent;
    private String maxPercent;
    private String thresholdAmount;
    /**
     * TDOL and DDOL are stored as received. No length or tag structure is checked here.
     */
    private String TDOL;
    private String DDOL;
    private String EMVAdditionalTags;
    private String AIDLabel;

    public void setAID(String AID) {
        this.AID = AID;
    }

    public void setAIDVersion(String AIDVersion) {
        this.AIDVersion = AIDVersion;
    }

    public void setAIDFullMatch(String AIDFullMatch) {
        this.AIDFullMatch = AIDFullMatch;
    }

    public void setDenialActionCode(String denialActionCode) {
        this.denialActionCode = denialActionCode;
    }

    public void setOnlineActionCode(String onlineActionCode) {
        this.onlineActionCode = onlineActionCode;
    }

    public void setDefaultActionCode(String defaultActionCode) {
        this.defaultActionCode = defaultActionCode;
    }

    public void setTargetPercent(String targetPercent) {
        this.targetPercent = targetPercent;
    }

    public void setMaxPercent(String maxPercent) {
        this.maxPercent = maxPercent;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public void setTDOL(String TDOL) {
        this.TDOL = TDOL;
    }

    public void setDDOL(String DDOL) {
        this.DDOL = DDOL;
    }

    public void setEMVAdditionalTags(String EMVAdditionalTags) {
        this.EMVAdditionalTags = EMVAdditionalTags;
    }

    public void setAIDLabel(String AIDLabel) {
        this.AIDLabel = AIDLabel;
    }
}
