/*
 * Describes one identity document type: a numeric id, type name, Arabic translation, a nullable
 * elm validation flag, description, category and identification class. It is Parcelable, and the
 * nullable Boolean is carried as one byte with three values so that an unset flag comes back as
 * null after the round trip.
 */
package sa.ixsabex.lmd.data.activateSIM.customer_info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentityType implements Parcelable {
    private int id;
    private String type;
    private String arabicTranslation;

    /**
     * This is a boxed Boolean, so null stands for a flag that was never set, kept apart from
     * false.
     */
    private Boolean elmValidation;
    private int identificationClass;

    public IdentityType() {
    }

    /**
     * Leaves the translation, flag, description and category null and the identification class 0.
     */
    public IdentityType(int id, String type) {
        this.id = id;
        this.type = type;
    }

    protected IdentityType(Parcel in) {
        id = in.readInt();
        type = in.readString();
        arabicTranslation = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpElmValidation = in.readByte();
        // Only a byte of 1 gives true; 2, or any other non-zero byte, gives false.
        elmValidation = tmpElmValidation == 0 ? null : tmpElmValidation == 1;
        // Description and category are read after the flag here, although they are declared later
        // in the class; this order must match writeToParcel.
        description = in.readString();
        category = in.readString();
        identificationClass = in.readInt();
    }

    public static final Creator<IdentityType> CREATOR = new Creator<IdentityType>() {
        @Override
        public IdentityType createFromParcel(Parcel in) {
            return new IdentityType(in);
        }

        @Override
        public IdentityType[] newArray(int size) {
            return new IdentityType[size];
        }
    };

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public String getArabicTranslation() {
        return arabicTranslation;
    }
    public void setArabicTranslation(String arabicTranslation) {
        this.arabicTranslation = arabicTranslation;

    }

    public Boolean getElmValidation() {
        return elmValidation;
    }

    public void setElmValidation(Boolean elmValidation) {
        this.elmValidation = elmValidation;
    }

    private String description;

    private String category;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getIdentificationClass() {
        return identificationClass;
    }

    public void setIdentificationClass(int identificationClass) {
        this.identificationClass = identificationClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(arabicTranslation);
        // The null check runs first, so a null flag is never unboxed. For example, false writes 2
        // and reads back as false.
        dest.writeByte((byte) (elmValidation == null ? 0 : elmValidation ? 1 : 2));
        dest.writeString(description);
        dest.writeString(category);
        dest.writeInt(identificationClass);
    }
}
