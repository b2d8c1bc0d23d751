/*
 * Concrete binding for the order-details screen that coordinates seven nested bindings for its
 * included layouts. A static include table gives each include a slot and a layout, and mapBindings
 * fills an eleven-slot array that the constructor casts into the parent's fields. The seven nested
 * bindings are local fields 0 to 6, with dirty bits 0x1 to 0x40 in that order; 0x80 marks a full
 * refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out
 * to all seven children in the same include order. onFieldChange turns a whole-child change into
 * that child's bit.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root in 0, the seven includes in 1 to 7, and three buttons in 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 says the includes sit directly in the root view; the three arrays line up by
        // position, e.g. "cust_info_data" goes to slot 3 with R.layout.cust_info_data.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout", "cust_info_header", "cust_info_data", "order_info_header", "order_info_content", "order_items_header", "order_item_data"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {sa.ixsabex.lmd.R.layout.toolbar_layout, sa.ixsabex.lmd.R.layout.cust_info_header, sa.ixsabex.lmd.R.layout.cust_info_data, sa.ixsabex.lmd.R.layout.order_info_header, sa.ixsabex.lmd.R.layout.order_info_content, sa.ixsabex.lmd.R.layout.order_items_header, sa.ixsabex.lmd.R.layout.order_item_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Buttons with ids take the slots after the includes, so they never clash with slots 1 to
        // 7.
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.customer_info, 8);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_packaging_order_next, 9);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_next, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed local fields, one per nested binding; slots are reordered to match the
        // parameter order, e.g. btnNext from slot 10 comes first and the toolbar binding from slot
        // 1 comes sixth.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (sa.ixsabex.lmd.databinding.CustInfoDataBinding) bindings[3]
            , (sa.ixsabex.lmd.databinding.CustInfoHeaderBinding) bindings[2]
            , (sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) bindings[1]
            , (sa.ixsabex.lmd.databinding.OrderInfoContentBinding) bindings[5]
            , (sa.ixsabex.lmd.databinding.OrderInfoHeaderBinding) bindings[4]
            , (sa.ixsabex.lmd.databinding.OrderItemDataBinding) bindings[7]
            , (sa.ixsabex.lmd.databinding.OrderItemsHeaderBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty at the end of construction so the first frame runs a full bind,
        // children included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit just above the seven per-child bits, so it marks a full refresh
                // without looking like any single child's change.
                mDirtyFlags = 0x80L;
        }
        // Invalidates the children one by one, because marking this binding dirty does not reset
        // their own flags.
        orderDetailsToolbar.invalidateAll();
        customerInfoHeader.invalidateAll();
        customerInfoData.invalidateAll();
        orderInfoHeader.invalidateAll();
        orderInfoData.invalidateAll();
        orderItemHeader.invalidateAll();
        orderItemData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; only if they are clear are the children
        // asked, in include order, stopping at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderDetailsToolbar.hasPendingBindings()) {
            return true;
        }
        if (customerInfoHeader.hasPendingBindings()) {
            return true;
        }
        if (customerInfoData.hasPendingBindings()) {
            return true;
        }
        if (orderInfoHeader.hasPendingBindings()) {
            return true;
        }
        if (orderInfoData.hasPendingBindings()) {
            return true;
        }
        if (orderItemHeader.hasPendingBindings()) {
            return true;
        }
        if (orderItemData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, because no variable check is made.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child so that any lifecycle-aware data they observe
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        orderDetailsToolbar.setLifecycleOwner(lifecycleOwner);
        customerInfoHeader.setLifecycleOwner(lifecycleOwner);
        customerInfoData.setLifecycleOwner(lifecycleOwner);
        orderInfoHeader.setLifecycleOwner(lifecycleOwner);
        orderInfoData.setLifecycleOwner(lifecycleOwner);
        orderItemHeader.setLifecycleOwner(lifecycleOwner);
        orderItemData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows include order: 0 toolbar, 1 customer header, 2 customer data, 3
        // order header, 4 order content, 5 items header, 6 items data; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailsToolbar((sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCustomerInfoHeader((sa.ixsabex.lmd.databinding.CustInfoHeaderBinding) object, fieldId);
            case 2 :
                return onChangeCustomerInfoData((sa.ixsabex.lmd.databinding.CustInfoDataBinding) object, fieldId);
            case 3 :
                return onChangeOrderInfoHeader((sa.ixsabex.lmd.databinding.OrderInfoHeaderBinding) object, fieldId);
            case 4 :
                return onChangeOrderInfoData((sa.ixsabex.lmd.databinding.OrderInfoContentBinding) object, fieldId);
            case 5 :
                return onChangeOrderItemHeader((sa.ixsabex.lmd.databinding.OrderItemsHeaderBinding) object, fieldId);
            case 6 :
                return onChangeOrderItemData((sa.ixsabex.lmd.databinding.OrderItemDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailsToolbar(sa.ixsabex.lmd.databinding.ToolbarLayoutBinding OrderDetailsToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) counts; any other fieldId returns false, so no
        // rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerInfoHeader(sa.ixsabex.lmd.databinding.CustInfoHeaderBinding CustomerInfoHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerInfoData(sa.ixsabex.lmd.databinding.CustInfoDataBinding CustomerInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a BR._all change on the customer data binding turns flags 0x0
                    // into 0x4; returning true lets the framework schedule a rebind.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderInfoHeader(sa.ixsabex.lmd.databinding.OrderInfoHeaderBinding OrderInfoHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderInfoData(sa.ixsabex.lmd.databinding.OrderInfoContentBinding OrderInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemHeader(sa.ixsabex.lmd.databinding.OrderItemsHeaderBinding OrderItemHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderItemData(sa.ixsabex.lmd.databinding.OrderItemDataBinding OrderItemData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change flagged while they run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same include order used everywhere else in
        // this class.
        executeBindingsOn(orderDetailsToolbar);
        executeBindingsOn(customerInfoHeader);
        executeBindingsOn(customerInfoData);
        executeBindingsOn(orderInfoHeader);
        executeBindingsOn(orderInfoData);
        executeBindingsOn(orderItemHeader);
        executeBindingsOn(orderItemData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
