/*
 * Holds one order item and lets it cross screens by writing its fields to a Parcel and reading
 * them back in the same sequence. Only iccid, scannedSerialNumber, fingerPrintVerified and valid
 * have setters; the other fields change only when the object is filled from a snapshot or a
 * Parcel.
 */
package sa.ixsabex.lmd.data.route.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of an order, read with the order from the database and passed between screens as a
 * Parcelable. itemType "1" is a device checked by its scanned serial number, "2" a SIM checked
 * by its ICCID and the customer's fingerprint or OTP; fingerPrintVerified is "true" or "false".
 */
public class OrderItem implements Parcelable {
    private int itemId;
    private String itemSKU;
    private String itemType;
    private String title;
    private String iccid;
    private String msisdn;
    private String scannedSerialNumber;
    private String fingerPrintVerified;
    /**
     * valid starts false and changes only through setValid; it survives parcelling as one byte.
     */
    private boolean valid;

    /**
     * Android uses CREATOR to rebuild an item, or an array of items, from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    /**
     * Needed by snapshot deserialization.
     */
    public OrderItem() {
    }

    /**
     * Field order must match writeToParcel.
     */
    protected OrderItem(Parcel in) {
        itemId = in.readInt();
        itemSKU = in.readString();
        itemType = in.readString();
        title = in.readString();
        iccid = in.readString();
        msisdn = in.readString();
        scannedSerialNumber = in.readString();
        fingerPrintVerified = in.readString();
        // valid is stored as one byte; any non-zero value reads back as true.
        valid = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a write needs the same change in the Parcel constructor,
        // or later fields read the wrong values. Null strings come back as null.
        dest.writeInt(itemId);
        dest.writeString(itemSKU);
        dest.writeString(itemType);
        dest.writeString(title);
        dest.writeString(iccid);
        dest.writeString(msisdn);
        dest.writeString(scannedSerialNumber);
        dest.writeString(fingerPrintVerified);
        dest.writeByte((byte) (valid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemSKU() {
        return itemSKU;
    }

    public String getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getScannedSerialNumber() {
        return scannedSerialNumber;
    }

    public void setScannedSerialNumber(String scannedSerialNumber) {
        this.scannedSerialNumber = scannedSerialNumber;
    }

    public String getFingerPrintVerified() {
        return fingerPrintVerified;
    }

    /**
     * The setter accepts any string; nothing here checks that it is "true" or "false".
     */
    public void setFingerPrintVerified(String fingerPrintVerified) {
        this.fingerPrintVerified = fingerPrintVerified;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
