/*
 * Holds a region's English name, Arabic name and code and moves it through an Android Parcel. The
 * Parcel constructor reads the three strings in the order writeToParcel writes them.
 */
package sa.ixsabex.lmd.data.activateSIM.customer_info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionResponseModel implements Parcelable {
    private String regionNameEn;
    private String regionNameAr;
    private String regionCode;

    public RegionResponseModel() {
    }

    /**
     * Sets only the English name; the Arabic name and code stay null until they are set.
     */
    public RegionResponseModel(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    protected RegionResponseModel(Parcel in) {
        regionNameEn = in.readString();
        regionNameAr = in.readString();
        regionCode = in.readString();
    }

    /**
     * CustomerInfo's readParcelable finds this static CREATOR to rebuild a region.
     */
    public static final Creator<RegionResponseModel> CREATOR = new Creator<RegionResponseModel>() {
        @Override
        public RegionResponseModel createFromParcel(Parcel in) {
            return new RegionResponseModel(in);
        }

        @Override
        public RegionResponseModel[] newArray(int size) {
            return new RegionResponseModel[size];
        }
    };

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public String getRegionNameAr() {
        return regionNameAr;
    }

    public void setRegionNameAr(String regionNameAr) {
        this.regionNameAr = regionNameAr;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; swapping two writes would swap the values
        // read back.
        dest.writeString(regionNameEn);
        dest.writeString(regionNameAr);
        dest.writeString(regionCode);
    }
}
