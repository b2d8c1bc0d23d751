/*
 * Binds a LinearLayout root holding four TextViews and three Buttons, located by id, into the
 * fields of OrderSimItemLayoutBinding. The public constructor maps the tree into an eight-slot
 * array. The private constructor casts slots 1 to 7 in the parent's argument order and keeps slot
 * 0 as the root, clearing its tag before attaching this binding. There are no variables or
 * observed fields, so the rebind cycle only sets, checks and clears one dirty flag.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderSimItemLayoutBindingImpl extends OrderSimItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_name_text, 1);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.iccid_text, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.msisdn_text, 3);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.tv_not_verified, 4);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_order_item_scan, 5);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_finger_print, 6);
        // Numbering follows the parent constructor's order, so slot 5 becomes btnOrderItemScan and
        // slot 7 becomes btnOtp; a Button id placed in a TextView slot would fail the cast.
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_otp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderSimItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderSimItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
