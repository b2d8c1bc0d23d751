/*
 * Holds, as plain strings, everything one SIM check sends: which order item and SIM it concerns,
 * the customer's proof, ID and address, and the device, agent and place the check is made from.
 * Each setter stores its argument unchanged, with no trimming, checks or defaults, so null or
 * empty values pass through as given. The class has setters and no getters, so code can fill an
 * instance but cannot read it back through methods.
 */
package sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model;

/**
 * Customer check for a SIM: a fingerprint image or an IAM OTP, with the customer's ID and address.
 */
public class FingerPrintRequestModel {
    /**
     * Every field is a String, even numbers, codes and coordinates, so no numeric format or range
     * is enforced here.
     */
    private String orderId;
    private String orderItemId;
    private String ICCID;
    private String msisdn;
    /**
     * fingerprintImage and otp are independent fields; nothing here stops both or neither from
     * being set, so the caller decides which proof a request carries.
     */
    private String fingerprintImage;
    /**
     * fingerIndex is stored on its own and is never checked against the image.
     */
    private String fingerIndex;
    private String otp;
    private String customerIdType;
    private String customerIdNumber;
    private String nationality;
    /**
     * The address is split into separate region, city, district, building, street, additional,
     * unit and zip fields, each set on its own, so a partly filled address is accepted.
     */
    private String customerRegionCode;
    private String customerCityCode;
    private String customerDistrictCode;
    private String customerBuildingNumber;
    private String streetName;
    private String additionalNumber;
    private String unitNumber;
    private String zipCode;
    private String deviceSerial;
    private String clientIP;
    private String clientUserId;
    private String branchName;
    private String locationId;
    /**
     * Latitude and longitude are strings, so the caller picks their decimal format; nothing here
     * parses or bounds them.
     */
    private String locationLatitude;
    private String locationLongitude;
    private String language;
    /**
     * FingerPrintResponseModel exposes a field of the same name, so a caller can copy the value
     * from one check's reply into the next request.
     */
    private String EAITransactionId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setFingerprintImage(String fingerprintImage) {
        this.fingerprintImage = fingerprintImage;
    }

    public void setFingerIndex(String fingerIndex) {
        this.fingerIndex = fingerIndex;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setCustomerIdType(String customerIdType) {
        this.customerIdType = customerIdType;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setCustomerRegionCode(String customerRegionCode) {
        this.customerRegionCode = customerRegionCode;
    }

    public void setCustomerCityCode(String customerCityCode) {
        this.customerCityCode = customerCityCode;
    }

    public void setCustomerDistrictCode(String customerDistrictCode) {
        this.customerDistrictCode = customerDistrictCode;
    }

    public void setCustomerBuildingNumber(String customerBuildingNumber) {
        this.customerBuildingNumber = customerBuildingNumber;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setAdditionalNumber(String additionalNumber) {
        this.additionalNumber = additionalNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setEAITransactionId(String EAITransactionId) {
        this.EAITransactionId = EAITransactionId;
    }
}
