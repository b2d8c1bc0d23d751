/*
 * Binds an order device item layout: a ConstraintLayout root holding one Button and nine
 * TextViews, all found by id. The public constructor collects the views into an eleven-slot array.
 * The private constructor passes slots 1 to 10 to the parent fields in that order and keeps slot 0
 * as the root. No variables or observable fields are bound, so the dirty flag only tracks whether
 * the empty rebind has run. It starts as all ones, invalidateAll sets it to 1 and schedules a
 * rebind, and executeBindings resets it to 0.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderDeviceItemLayoutBindingImpl extends OrderDeviceItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_order_item_scan, 1);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.device_serial_lable, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.device_serial_text, 3);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_name_lable, 4);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_name_text, 5);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_reservation_text, 6);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_reserved_iccid_lable, 7);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_type_lable, 8);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_type_text, 9);
        // Each number is a slot in the bindings array, so changing an entry means changing the
        // matching cast below; for example, tv_not_verified at slot 10 becomes the last
        // constructor argument.
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.tv_not_verified, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: one for the root plus ten for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted without storing the value; executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
