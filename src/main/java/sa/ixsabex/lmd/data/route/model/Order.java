/*
 * Holds one delivery order as a plain bean: Firebase fills it from an order node through the
 * no-arg constructor and the setters, and it moves between Android components as a Parcelable. The
 * parcel format is positional, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and a change to one side needs the same change to the other.
 * tempStatus, sendSmsTime, onRescheduleDate and jae are not written to the parcel, so an Order
 * rebuilt from a parcel has their defaults (null, 0, null, false).
 */
package sa.ixsabex.lmd.data.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CustomerInfo;

public class Order implements Parcelable {
    /**
     * Compared case-insensitively with the user's city by the pool filter; orders without it never
     * enter the pool.
     */
    private String googleCity;
    private String assignedAgent;
    private String city;
    private String creationDate;
    private String customerFirstName;
    private String dealerCode;
    private String deliveryDate;
    private String isCancelling;
    private List<OrderItem> items;
    /**
     * Firebase maps this through getLangitude and setLangitude, so the stored key is spelled
     * "langitude" as well.
     */
    private Double langitude;
    /**
     * Boxed so a missing coordinate stays null; the parcel marks presence with a byte before the
     * value.
     */
    private Double latitude;
    private String lastUpdatedBy;
    private String lastUpdatedDate;
    /**
     * Key of the pool map; orders without it are skipped by the pool filter.
     */
    private String orderNumber;
    /**
     * Numeric price, separate from the string orderPrice; both are parceled.
     */
    private float price;
    private String releaseReason;

    /**
     * When non-empty, the pool filter passes the whole Order to AppUtils.getCurrentDateDiff and
     * drops it on a negative result.
     */
    private String rescheduleDate;
    private String simOnlyOrder;
    private String smsConfirmSend;
    /**
     * The pool filter admits only pending or Rescheduled orders, ignoring case, and drops other
     * orders already listed.
     */
    private String status;
    private CustomerInfo customerInfo;
    /**
     * Starts as "true", so a new Order or a snapshot without this key keeps "true"; a parcel copy
     * takes whatever was written, null included.
     */
    private String fingerprintEnabled = "true";
    private boolean payed;
    private String orderPrice;
    private float distances;
    private String customerPhoneNumber;

    private String tempStatus;
    private String orderPacked;
    private String orderAging;
    private long sendSmsTime;
    private long slaValue;
    private String onRescheduleDate;
    private String paymentMethod;
    private String orderCategory;
    private String customerIdTypeName;
    private String customerIdValue;
    /**
     * Missing in a snapshot means false; the pool filter for non-JAE agents accepts only orders
     * where this is false.
     */
    private boolean jae;

    /**
     * Required by Parcelable; newArray lets Android create typed arrays when unparceling Order
     * arrays.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Needed by Firebase getValue(Order.class), which creates the object before calling the
     * setters.
     */
    public Order() {
    }

    /**
     * Firebase derives the property name "jae" from isJae and setJae.
     */
    public boolean isJae() {
        return jae;
    }

    public void setJae(boolean jae) {
        this.jae = jae;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public long getSendSmsTime() {
        return sendSmsTime;
    }

    public void setSendSmsTime(long sendSmsTime) {
        this.sendSmsTime = sendSmsTime;
    }

    public String getSmsConfirmSend() {
        return smsConfirmSend;
    }

    public void setSmsConfirmSend(String smsConfirmSend) {
        this.smsConfirmSend = smsConfirmSend;
    }

    public String getOrderPacked() {
        return orderPacked;
    }

    public void setOrderPacked(String orderPacked) {
        this.orderPacked = orderPacked;
    }

    /**
     * Reads in writeToParcel's order; orderPacked sits between isCancelling and items, unlike the
     * field order above, and a mismatch would shift every later value.
     */
    public Order(Parcel in) {
        googleCity = in.readString();
        assignedAgent = in.readString();
        city = in.readString();
        creationDate = in.readString();
        customerFirstName = in.readString();
        dealerCode = in.readString();
        deliveryDate = in.readString();
        isCancelling = in.readString();
        orderPacked = in.readString();
        // Uses OrderItem.CREATOR for each element; a null list written by writeTypedList comes
        // back as null.
        items = in.createTypedArrayList(OrderItem.CREATOR);
        // Presence byte: 0 means the coordinate was null and no double follows; any other value
        // means a double follows. Example: latitude 24.5 is written as byte 1 then 24.5, and read
        // back as 24.5.
        if (in.readByte() == 0) {
            langitude = null;
        } else {
            langitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        lastUpdatedBy = in.readString();
        lastUpdatedDate = in.readString();
        orderNumber = in.readString();
        price = in.readFloat();
        releaseReason = in.readString();
        rescheduleDate = in.readString();
        simOnlyOrder = in.readString();
        smsConfirmSend = in.readString();
        status = in.readString();
        fingerprintEnabled = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for payed.
        payed = in.readByte() != 0;
        orderPrice = in.readString();
        // CustomerInfo's class loader resolves the nested Parcelable; a null customerInfo written
        // by writeParcelable reads back as null.
        customerInfo = in.readParcelable(CustomerInfo.class.getClassLoader());
        distances = in.readFloat();
        customerPhoneNumber = in.readString();
        orderAging = in.readString();
        slaValue = in.readLong();
        paymentMethod = in.readString();
        orderCategory = in.readString();
        customerIdTypeName = in.readString();
        customerIdValue = in.readString();
    }

    public String getAssignedAgent() {
        return assignedAgent;
    }

    public void setAssignedAgent(String assignedAgent) {
        this.assignedAgent = assignedAgent;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public Double getLangitude() {
        return langitude;
    }

    public void setLangitude(Double langitude) {
        this.langitude = langitude;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getReleaseReason() {
        return releaseReason;
    }

    public void setReleaseReason(String releaseReason) {
        this.releaseReason = releaseReason;
    }

    public String getSimOnlyOrder() {
        return simOnlyOrder;
    }

    public void setSimOnlyOrder(String simOnlyOrder) {
        this.simOnlyOrder = simOnlyOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(googleCity);
        dest.writeString(assignedAgent);
        dest.writeString(city);
        dest.writeString(creationDate);
        dest.writeString(customerFirstName);
        dest.writeString(dealerCode);
        dest.writeString(deliveryDate);
        dest.writeString(isCancelling);
        dest.writeString(orderPacked);
        dest.writeTypedList(items);
        // A null coordinate writes only the 0 byte, which is why the reader checks the byte before
        // reading a double.
        if (langitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(langitude);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        dest.writeString(lastUpdatedBy);
        dest.writeString(lastUpdatedDate);
        dest.writeString(orderNumber);
        dest.writeFloat(price);
        dest.writeString(releaseReason);
        dest.writeString(rescheduleDate);
        dest.writeString(simOnlyOrder);
        dest.writeString(smsConfirmSend);
        dest.writeString(status);
        dest.writeString(fingerprintEnabled);
        // Booleans go as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (payed ? 1 : 0));
        dest.writeString(orderPrice);
        // flags are passed on so CustomerInfo writes itself under the same conditions as this
        // Order.
        dest.writeParcelable(customerInfo, flags);
        dest.writeFloat(distances);
        dest.writeString(customerPhoneNumber);
        dest.writeString(orderAging);
        dest.writeLong(slaValue);
        dest.writeString(paymentMethod);
        dest.writeString(orderCategory);
        dest.writeString(customerIdTypeName);
        dest.writeString(customerIdValue);
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    public float getDistances() {
        return distances;
    }

    /**
     * Only a setter exists: Firebase can fill isCancelling from a snapshot but has no getter to
     * write it when serializing an Order; the same holds for fingerprintEnabled, payed and
     * orderPrice below.
     */
    public void setIsCancelling(String isCancelling) {
        this.isCancelling = isCancelling;
    }

    public void setFingerprintEnabled(String fingerprintEnabled) {
        this.fingerprintEnabled = fingerprintEnabled;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setDistances(float distances) {
        this.distances = distances;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getTempStatus() {
        return tempStatus;
    }

    public void setTempStatus(String tempStatus) {
        this.tempStatus = tempStatus;
    }

    public String getOrderAging() {
        return orderAging;
    }

    public void setOrderAging(String orderAging) {
        this.orderAging = orderAging;
    }

    public String getGoogleCity() {
        return googleCity;
    }

    public void setGoogleCity(String googleCity) {
        this.googleCity = googleCity;
    }

    public long getSlaValue() {
        return slaValue;
    }

    public void setSlaValue(long slaValue) {
        this.slaValue = slaValue;
    }

    public String getOnRescheduleDate() {
        return onRescheduleDate;
    }

    public void setOnRescheduleDate(String onRescheduleDate) {
        this.onRescheduleDate = onRescheduleDate;
    }

    public String getCustomerIdTypeName() {
        return customerIdTypeName;
    }

    public void setCustomerIdTypeName(String customerIdTypeName) {
        this.customerIdTypeName = customerIdTypeName;
    }

    public String getCustomerIdValue() {
        return customerIdValue;
    }

    public void setCustomerIdValue(String customerIdValue) {
        this.customerIdValue = customerIdValue;
    }

    /**
     * Lists fields under their own names except customerIdTypeName and customerIdValue, shown as
     * id_type and id_value; jae is left out.
     */
    @Override
    public String toString() {
        return "Order{" +
                "googleCity='" + googleCity + '\'' +
                ", assignedAgent='" + assignedAgent + '\'' +
                ", city='" + city + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", customerFirstName='" + customerFirstName + '\'' +
                ", dealerCode='" + dealerCode + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", isCancelling='" + isCancelling + '\'' +
                ", items=" + items +
                ", langitude=" + langitude +
                ", latitude=" + latitude +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                ", lastUpdatedDate='" + lastUpdatedDate + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", price=" + price +
                ", releaseReason='" + releaseReason + '\'' +
                ", rescheduleDate='" + rescheduleDate + '\'' +
                ", simOnlyOrder='" + simOnlyOrder + '\'' +
                ", smsConfirmSend='" + smsConfirmSend + '\'' +
                ", status='" + status + '\'' +
                ", customerInfo=" + customerInfo +
                ", fingerprintEnabled='" + fingerprintEnabled + '\'' +
                ", payed=" + payed +
                ", orderPrice='" + orderPrice + '\'' +
                ", distances=" + distances +
                ", customerPhoneNumber='" + customerPhoneNumber + '\'' +
                ", tempStatus='" + tempStatus + '\'' +
                ", orderPacked='" + orderPacked + '\'' +
                ", orderAging='" + orderAging + '\'' +
                ", sendSmsTime=" + sendSmsTime +
                ", slaValue=" + slaValue +
                ", onRescheduleDate='" + onRescheduleDate + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", orderCategory='" + orderCategory + '\'' +
                ", id_type='" + customerIdTypeName + '\'' +
                ", id_value='" + customerIdValue + '\'' +
                '}';
    }
}
