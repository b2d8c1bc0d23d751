/*
 * Carries the fields of an agent fingerprint request: session token, language, device serial,
 * agent id, client IP, fingerprint image, finger index, location, transaction id and OTP code. All
 * values are Strings, including coordinates and finger index, so any conversion happens elsewhere.
 * Three constructors fill different subsets of the fields, and setters let callers fill or change
 * any field afterwards.
 */
package sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model;

public class AgentFingerPrintRequestModel {
    /**
     * Set only through setWhichStack; no constructor touches it, so it stays null unless that
     * setter runs.
     */
    private String whichStack;
    private String userToken;
    private String language;
    private String fpDeviceSerial;
    private String agentUserId;
    private String clientIP;
    private String fingerPrintImage;
    private String fingerIndex;
    private String locationId;
    private String locationLatitude;
    private String locationLongitude;
    /**
     * Filled only by the twelve-argument constructor or its setter; the ten-argument and
     * no-argument constructors leave it null.
     */
    private String eaiTransactionId;
    /**
     * Like eaiTransactionId, this is null unless the twelve-argument constructor or setIamOtpCode
     * supplies it.
     */
    private String iamOtpCode;

    public String getIamOtpCode() {
        return iamOtpCode;
    }

    public void setIamOtpCode(String iamOtpCode) {
        this.iamOtpCode = iamOtpCode;
    }

    /**
     * Mind the parameter order: eaiTransactionId sits between locationLatitude and
     * locationLongitude. Because every parameter is a String, a misordered call still compiles.
     * For example, passing latitude "24.7", longitude "46.7", then transaction "T1" stores "46.7"
     * as eaiTransactionId and "T1" as locationLongitude.
     */
    public AgentFingerPrintRequestModel(String userToken, String language, String fpDeviceSerial, String agentUserId, String clientIP, String fingerPrintImage, String fingerIndex, String locationId, String locationLatitude, String eaiTransactionId, String locationLongitude, String iamOtpCode) {
        this.userToken = userToken;
        this.language = language;
        this.fpDeviceSerial = fpDeviceSerial;
        this.agentUserId = agentUserId;
        this.clientIP = clientIP;
        this.fingerPrintImage = fingerPrintImage;
        this.fingerIndex = fingerIndex;
        this.locationId = locationId;
        this.locationLatitude = locationLatitude;
        this.eaiTransactionId = eaiTransactionId;
        this.locationLongitude = locationLongitude;
        this.iamOtpCode = iamOtpCode;
    }

    public String getEaiTransactionId() {
        return eaiTransactionId;
    }

    public void setEaiTransactionId(String eaiTransactionId) {
        this.eaiTransactionId = eaiTransactionId;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    /**
     * Leaves every field null, for callers that fill the request entirely through setters.
     */
    public AgentFingerPrintRequestModel() {
    }

    /**
     * Sets the ten core fields with latitude before longitude. eaiTransactionId, iamOtpCode and
     * whichStack stay null.
     */
    public AgentFingerPrintRequestModel(String userToken, String language, String fpDeviceSerial, String agentUserId, String clientIP, String fingerPrintImage, String fingerIndex, String locationId, String locationLatitude, String locationLongitude) {
        this.userToken = userToken;
        this.language = language;
        this.fpDeviceSerial = fpDeviceSerial;
        this.agentUserId = agentUserId;
        this.clientIP = clientIP;
        this.fingerPrintImage = fingerPrintImage;
        this.fingerIndex = fingerIndex;
        this.locationId = locationId;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFpDeviceSerial() {
        return fpDeviceSerial;
    }

    public void setFpDeviceSerial(String fpDeviceSerial) {
        this.fpDeviceSerial = fpDeviceSerial;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getFingerPrintImage() {
        return fingerPrintImage;
    }

    public void setFingerPrintImage(String fingerPrintImage) {
        this.fingerPrintImage = fingerPrintImage;
    }

    public String getFingerIndex() {
        return fingerIndex;
    }

    public void setFingerIndex(String fingerIndex) {
        this.fingerIndex = fingerIndex;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getWhichStack() {
        return whichStack;
    }

    public void setWhichStack(String stack) {
        this.whichStack = stack;
    }
}
