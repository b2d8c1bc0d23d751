/*
 * Binds an order info layout whose root is a ConstraintLayout exposed to callers through the
 * parent, plus twelve TextViews found by id. There is no private root field. Slot 0 goes to the
 * parent as the sixth view argument, between slots 5 and 6, and the constructor clears its tag
 * through that parent field. The rebind cycle has nothing to evaluate, so a single dirty flag
 * guarded by this object's lock only records whether the scheduled empty pass has run.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderInfoContentBindingImpl extends OrderInfoContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.customer_id_tv, 1);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.customer_name_tv, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.customer_phone_tv, 3);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.item_name_lable, 4);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.order_date_tv, 5);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.order_number_tv, 6);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView10, 7);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView7, 8);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView8, 9);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView9, 10);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.tv_payment_method, 11);
        // The ids are numbered 1 to 12 in this map, but the parent constructor takes views in its
        // own order. That is why slot 0 sits between slots 5 and 6 in the argument list below.
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.tv_payment_title, 12);
    }

    public OrderInfoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve mapped views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderInfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // orderInfoData is the root ConstraintLayout taken from bindings[0], so this clears the
        // root's binding tag before setRootTag attaches this binding to it.
        this.orderInfoData.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; hasPendingBindings reports true
        // until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
