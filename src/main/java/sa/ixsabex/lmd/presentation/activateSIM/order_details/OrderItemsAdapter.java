/*
 * Renders one of two row layouts per item, chosen by getItemViewType. Each row is bound from the
 * item plus two screen-wide flags, customerInfo and orderPacked, which decide whether the scan and
 * verification buttons are active. Clicks pass the row's item to ScanListner or
 * FingerPrintListner. updateOrderItem swaps a returned item in and redraws only its row, while
 * setOrderItems replaces the whole list and redraws everything.
 */
package sa.ixsabex.lmd.presentation.activateSIM.order_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.databinding.OrderDeviceItemLayoutBinding;
import sa.ixsabex.lmd.databinding.OrderSimItemLayoutBinding;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.listenar.onFillCustomerInfoData;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.listners.FingerPrintListner;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.listners.ScanListner;

/**
 * Order items: devices ("1") are scanned by serial number, SIMs ("2") by ICCID and, once the order
 * is packed and the customer info filled, verified by fingerprint or OTP.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view-type ids used by onCreateViewHolder, not the item's type strings.
     */
    private static final int DEVICE = 1;
    private static final int SIM = 2;

    /**
     * Held by reference, not copied. getItemCount treats null as an empty list, but
     * updateOrderItem and binding need a list to be set.
     */
    private List<OrderItem> orderItems;
    private final ScanListner scanListner;
    private final FingerPrintListner fingerPrintListner;
    /**
     * Both flags are read only in onBindViewHolder, and their setters do not notify. A change
     * therefore appears once rows are bound again, for example after setOrderItems or
     * updateOrderItem.
     */
    private boolean customerInfo;
    private boolean orderPacked;

    public OrderItemsAdapter(List<OrderItem> orderItems, ScanListner scanListner, FingerPrintListner fingerPrintListner,
                             boolean customerInfo, boolean orderPacked, onFillCustomerInfoData onFillCustomerInfoData) {
        this.orderItems = orderItems;
        this.scanListner = scanListner;
        this.fingerPrintListner = fingerPrintListner;
        this.customerInfo = customerInfo;
        this.orderPacked = orderPacked;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
        notifyDataSetChanged();
    }

    public void setCustomerInfo(boolean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setOrderPacked(boolean orderPacked) {
        this.orderPacked = orderPacked;
    }

    /**
     * Puts a returned copy of an item in place of the one with the same id.
     */
    public void updateOrderItem(OrderItem orderItem) {
        // Every item whose id matches is replaced, not just the first, and each replaced row is
        // redrawn on its own; an id with no match changes nothing.
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).getItemId() == orderItem.getItemId()) {
                orderItems.set(i, orderItem);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Item type "2" gives a SIM row; any other value, including "1" or null, gives a device
        // row.
        return "2".equals(orderItems.get(position).getItemType()) ? SIM : DEVICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than SIM becomes a device row, matching the fallback in
        // getItemViewType.
        if (viewType == SIM)
            return new SimViewHolder(OrderSimItemLayoutBinding.inflate(inflater, parent, false));
        return new DeviceViewHolder(OrderDeviceItemLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderItem orderItem = orderItems.get(position);
        // Branching on the holder's class agrees with the item's type because the holder was
        // created for that view type.
        if (holder instanceof SimViewHolder) {
            OrderSimItemLayoutBinding binding = ((SimViewHolder) holder).binding;
            // Only the exact string "true" counts as verified. For example, packed true, customer
            // info true and not verified gives canVerify true, so both the fingerprint and OTP
            // buttons show; once the item is verified they hide, along with the not-verified
            // label.
            boolean verified = "true".equals(orderItem.getFingerPrintVerified());
            boolean canVerify = orderPacked && customerInfo && !verified;
            binding.itemNameText.setText(orderItem.getTitle());
            binding.iccidText.setText(orderItem.getIccid());
            binding.msisdnText.setText(orderItem.getMsisdn());
            binding.tvNotVerified.setVisibility(verified ? View.GONE : View.VISIBLE);
            // Scanning is enabled only until the order is packed, after which the row's codes can
            // no longer be rescanned from here.
            binding.btnOrderItemScan.setEnabled(!orderPacked);
            // The lambdas capture this row's item; after updateOrderItem swaps it, the row is
            // rebound and later clicks pass the new object.
            binding.btnOrderItemScan.setOnClickListener(v -> scanListner.scan(orderItem));
            binding.btnFingerPrint.setVisibility(canVerify ? View.VISIBLE : View.GONE);
            binding.btnFingerPrint.setOnClickListener(v -> fingerPrintListner.navigateToFingerPrint(orderItem));
            binding.btnOtp.setVisibility(canVerify ? View.VISIBLE : View.GONE);
            binding.btnOtp.setOnClickListener(v -> fingerPrintListner.navigateToOtp(orderItem));
        } else {
            OrderDeviceItemLayoutBinding binding = ((DeviceViewHolder) holder).binding;
            binding.itemNameText.setText(orderItem.getTitle());
            binding.itemTypeText.setText(orderItem.getItemSKU());
            binding.deviceSerialText.setText(orderItem.getScannedSerialNumber());
            // Device rows use isValid, which ScanOrderActivity sets once a code is entered,
            // instead of the fingerprint flag.
            binding.tvNotVerified.setVisibility(orderItem.isValid() ? View.GONE : View.VISIBLE);
            binding.btnOrderItemScan.setEnabled(!orderPacked);
            binding.btnOrderItemScan.setOnClickListener(v -> scanListner.scan(orderItem));
        }
    }

    @Override
    public int getItemCount() {
        // Null list gives zero rows instead of failing.
        return orderItems == null ? 0 : orderItems.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final OrderDeviceItemLayoutBinding binding;

        DeviceViewHolder(OrderDeviceItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class SimViewHolder extends RecyclerView.ViewHolder {
        final OrderSimItemLayoutBinding binding;

        SimViewHolder(OrderSimItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
