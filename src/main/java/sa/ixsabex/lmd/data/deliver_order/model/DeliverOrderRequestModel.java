/*
 * Collects, through setters only, every value sent when an order is closed as delivered: the order
 * and language, the payment and its bank references, whether activation was self-done, and the
 * customer's ID and national address. Every setter stores its value as given without checks, so
 * unset strings stay null and selfActivation stays false unless it is set.
 */
package sa.ixsabex.lmd.data.deliver_order.model;

/**
 * Closes an order as delivered, with the payment and the customer's ID and national address.
 */
public class DeliverOrderRequestModel {
    private String orderNumber;
    private String language;
    private String locationName;
    private String paymentMethod;
    /**
     * amount is a string, so its decimal format is left to the caller; nothing here parses it.
     */
    private String amount;
    /**
     * bankAuthorizationCode, refference and uniqueTransactionId are independent; which of them
     * apply to a given payment method is not enforced here.
     */
    private String bankAuthorizationCode;
    private String refference;
    private String uniqueTransactionId;
    /**
     * The only primitive field: it cannot be null and is false until setSelfActivation(true) is
     * called.
     */
    private boolean selfActivation;
    /**
     * Customer identity and national address fields are plain strings set one by one, so any
     * subset may be filled.
     */
    private String customerIdNumber;
    private String customerIdType;
    private String nationality;
    private String isoNumber;
    private String nationalAddressRegion;
    private String nationalAddressCity;
    private String nationalAddressDistrict;
    private String nationalAddressBuildingNo;
    private String nationalAddressStreetname;
    private String nationalAddressZipcode;
    private String nationalAddressAdditionalnumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAuthorizationCode(String bankAuthorizationCode) {
        this.bankAuthorizationCode = bankAuthorizationCode;
    }

    public void setRefference(String refference) {
        this.refference = refference;
    }

    public void setUniqueTransactionId(String uniqueTransactionId) {
        this.uniqueTransactionId = uniqueTransactionId;
    }

    public void setSelfActivation(boolean selfActivation) {
        this.selfActivation = selfActivation;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public void setCustomerIdType(String customerIdType) {
        this.customerIdType = customerIdType;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setIsoNumber(String isoNumber) {
        this.isoNumber = isoNumber;
    }

    public void setNationalAddressRegion(String nationalAddressRegion) {
        this.nationalAddressRegion = nationalAddressRegion;
    }

    public void setNationalAddressCity(String nationalAddressCity) {
        this.nationalAddressCity = nationalAddressCity;
    }

    public void setNationalAddressDistrict(String nationalAddressDistrict) {
        this.nationalAddressDistrict = nationalAddressDistrict;
    }

    public void setNationalAddressBuildingNo(String nationalAddressBuildingNo) {
        this.nationalAddressBuildingNo = nationalAddressBuildingNo;
    }

    public void setNationalAddressStreetname(String nationalAddressStreetname) {
        this.nationalAddressStreetname = nationalAddressStreetname;
    }

    public void setNationalAddressZipcode(String nationalAddressZipcode) {
        this.nationalAddressZipcode = nationalAddressZipcode;
    }

    public void setNationalAddressAdditionalnumber(String nationalAddressAdditionalnumber) {
        this.nationalAddressAdditionalnumber = nationalAddressAdditionalnumber;
    }
}
