/*
 * Carries one customer's id, building number, district, street, unit, additional number and zip
 * code, along with the chosen identity type, nationality, city and region and a verification flag.
 * The whole record moves through an Android Parcel. Plain fields are written as strings, an int
 * and a byte, and the four nested objects are written with writeParcelable and rebuilt with
 * readParcelable, so each nested class must keep its own CREATOR. The Parcel constructor and
 * writeToParcel share one fixed order that differs from the order in which the fields are
 * declared.
 */
package sa.ixsabex.lmd.data.activateSIM.customer_info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfo implements Parcelable {
    private String CustomerId;
    /**
     * This is a primitive int, so an unset building number is 0 and is parcelled as 0, not null.
     */
    private int BuildingNum;
    private String districtName;
    private IdentityType identityType;
    private Nationality nationality;

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    private CityResponseModel cityResponseModel;

    private RegionResponseModel regionResponseModel;

    /**
     * Parcelled as a single byte: 1 for true and 0 for false.
     */
    private boolean verified_customer_id;

    public String getAdditionalNumber() {
        return additionalNumber;
    }

    public void setAdditionalNumber(String additionalNumber) {
        this.additionalNumber = additionalNumber;
    }

    private String unitNumber;

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    private String streetName;

    private String additionalNumber;

    private String zipCode;

    public CustomerInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be inserted at the same
     * position in both, or later values are read from the wrong slots.
     */
    protected CustomerInfo(Parcel in) {
        CustomerId = in.readString();
        BuildingNum = in.readInt();
        districtName = in.readString();
        // Each nested read passes its own class loader so the Parcelable class can be found, and a
        // null written by writeParcelable comes back as null.
        identityType = in.readParcelable(IdentityType.class.getClassLoader());
        nationality = in.readParcelable(Nationality.class.getClassLoader());
        cityResponseModel = in.readParcelable(CityResponseModel.class.getClassLoader());
        regionResponseModel = in.readParcelable(RegionResponseModel.class.getClassLoader());
        // Any non-zero byte reads as true.
        verified_customer_id = in.readByte() != 0;
        unitNumber = in.readString();
        streetName = in.readString();
        additionalNumber = in.readString();
        zipCode = in.readString();
    }

    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            return new CustomerInfo(in);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Writes the capital-C CustomerId field; the parameter name differs from it only in case.
     */
    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public int getBuildingNum() {
        return BuildingNum;
    }

    public void setBuildingNum(int buildingNum) {
        BuildingNum = buildingNum;
    }

    public IdentityType getIdentityType() {
        return identityType;
    }

    public void setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
    }

    public Nationality getNationality() {
        return nationality;
    }

    public void setNationality(Nationality nationality) {
        this.nationality = nationality;
    }

    public CityResponseModel getCityResponseModel() {
        return cityResponseModel;
    }

    public void setCityResponseModel(CityResponseModel cityResponseModel) {
        this.cityResponseModel = cityResponseModel;
    }

    public RegionResponseModel getRegionResponseModel() {
        return regionResponseModel;
    }

    public void setRegionResponseModel(RegionResponseModel regionResponseModel) {
        this.regionResponseModel = regionResponseModel;
    }

    public boolean isVerified_customer_id() {
        return verified_customer_id;
    }

    public void setVerified_customer_id(boolean verified_customer_id) {
        this.verified_customer_id = verified_customer_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerId);
        dest.writeInt(BuildingNum);
        dest.writeString(districtName);
        // The caller's flags are passed on to every nested object.
        dest.writeParcelable(identityType, flags);
        dest.writeParcelable(nationality, flags);
        dest.writeParcelable(cityResponseModel, flags);
        dest.writeParcelable(regionResponseModel, flags);
        dest.writeByte((byte) (verified_customer_id ? 1 : 0));
        dest.writeString(unitNumber);
        dest.writeString(streetName);
        dest.writeString(additionalNumber);
        dest.writeString(zipCode);
    }
}
