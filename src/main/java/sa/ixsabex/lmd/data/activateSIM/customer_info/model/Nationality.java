/*
 * Holds one nationality record: an int id, elm English and numeric codes, ISO code and ISO number,
 * English and Arabic names, and a separate nationality string. It is Parcelable and writes these
 * eight values in one fixed order, which the Parcel constructor reads back in the same order.
 */
package sa.ixsabex.lmd.data.activateSIM.customer_info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Nationality implements Parcelable {
    /**
     * Id and ISO number are primitive ints, so when unset they are 0, both after construction and
     * after a parcel round trip.
     */
    private int id ;
    private String elmEnglishCode;
    private String elmNumberCode;
    private String isoCode;
    private String nationalityEnglish;
    /**
     * A numeric ISO value kept apart from the string isoCode.
     */
    private int isoNumber;
    private String nationalityArabic;

    /**
     * Returns only the separate nationality field, not nationalityEnglish, because the two are set
     * independently.
     */
    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    private String nationality;

    public Nationality() {
    }

    /**
     * Sets only the English name, so getNationality still returns null for an object built this
     * way.
     */
    public Nationality(String nationalityEnglish) {
        this.nationalityEnglish = nationalityEnglish;
    }

    protected Nationality(Parcel in) {
        id = in.readInt();
        elmEnglishCode = in.readString();
        elmNumberCode = in.readString();
        isoCode = in.readString();
        nationalityEnglish = in.readString();
        isoNumber = in.readInt();
        nationalityArabic = in.readString();
        // Read last, as it is written last, after the Arabic name.
        nationality = in.readString();

    }

    public static final Creator<Nationality> CREATOR = new Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel in) {
            return new Nationality(in);
        }

        @Override
        public Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getElmEnglishCode() {
        return elmEnglishCode;
    }

    public void setElmEnglishCode(String elmEnglishCode) {
        this.elmEnglishCode = elmEnglishCode;
    }

    public String getElmNumberCode() {
        return elmNumberCode;
    }

    public void setElmNumberCode(String elmNumberCode) {
        this.elmNumberCode = elmNumberCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getNationalityEnglish() {
        return nationalityEnglish;
    }

    public void setNationalityEnglish(String nationalityEnglish) {
        this.nationalityEnglish = nationalityEnglish;
    }

    public int getIsoNumber() {
        return isoNumber;
    }

    public void setIsoNumber(int isoNumber) {
        this.isoNumber = isoNumber;
    }

    public String getNationalityArabic() {
        return nationalityArabic;
    }

    public void setNationalityArabic(String nationalityArabic) {
        this.nationalityArabic = nationalityArabic;
    }

    @Override
        public int describeContents() {
            // Returns zero because no file descriptors are held.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same order as the Parcel constructor; the two ints and six strings must
            // line up exactly.
            dest.writeInt(id);
            dest.writeString(elmEnglishCode);
            dest.writeString(elmNumberCode);
            dest.writeString(isoCode);
            dest.writeString(nationalityEnglish);
            dest.writeInt(isoNumber);
            dest.writeString(nationalityArabic);
            dest.writeString(nationality);
        }
}
