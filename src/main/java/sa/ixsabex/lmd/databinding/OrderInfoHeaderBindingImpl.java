/*
 * Builds an OrderInfoHeaderBinding from an inflated order_info_header tree. mapBindings fills a
 * three-slot array with the root ConstraintLayout and the two id-tagged children, and the
 * constructor hands those to the parent class. The layout has no variables or observable fields,
 * so mDirtyFlags only marks whether a bind is pending. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package sa.ixsabex.lmd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public class OrderInfoHeaderBindingImpl extends OrderInfoHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to array slots: textView4 to slot 1 and orderInfoCollapsBtn to slot 2. Slot
        // 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.orderInfoCollapsBtn, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public OrderInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in reverse for the parent's parameter order: the button is slot 2 and
        // the text view is slot 1. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        // The parent class has no field for the root ConstraintLayout, so it is kept here. Its
        // layout tag is cleared after mapping, before setRootTag stores this binding on the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, is enough because there is only one thing to bind. Any
                // nonzero value reads as pending.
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
        // There are no variables to hold, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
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
    /**
     * Starts with every bit set, so a bind counts as pending until invalidateAll narrows the value
     * to 0x1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
