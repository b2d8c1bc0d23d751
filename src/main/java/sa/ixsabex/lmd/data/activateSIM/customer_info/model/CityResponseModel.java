/*
 * Holds a city's English name, Arabic name and code and lets it travel in an Android Parcel. The
 * Parcel constructor reads the three strings in the same order writeToParcel writes them, so both
 * must change together or the values shift.
 */
package sa.ixsabex.lmd.data.activateSIM.customer_info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityResponseModel implements Parcelable {
    private String cityNameEn;
    private String cityNameAr;
    private String cityCode;

    public CityResponseModel() {
    }

    /**
     * Sets only the English name; the Arabic name and code stay null.
     */
    public CityResponseModel(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    protected CityResponseModel(Parcel in) {
        cityNameEn = in.readString();
        cityNameAr = in.readString();
        cityCode = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR, and readParcelable in CustomerInfo uses it to rebuild
     * a city.
     */
    public static final Creator<CityResponseModel> CREATOR = new Creator<CityResponseModel>() {
        @Override
        public CityResponseModel createFromParcel(Parcel in) {
            return new CityResponseModel(in);
        }

        @Override
        public CityResponseModel[] newArray(int size) {
            return new CityResponseModel[size];
        }
    };

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getCityNameAr() {
        return cityNameAr;
    }

    public void setCityNameAr(String cityNameAr) {
        this.cityNameAr = cityNameAr;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityNameEn);
        dest.writeString(cityNameAr);
        dest.writeString(cityCode);
    }
}
