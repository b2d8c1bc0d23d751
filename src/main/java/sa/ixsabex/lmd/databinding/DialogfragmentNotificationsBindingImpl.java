/*
 * Concrete binding for the notifications dialog layout. The constructor maps the RadioGroup root
 * and its three RadioButtons into a four-slot array, passes the buttons to the base class and tags
 * the root. There are no variables or expressions, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package sa.ixsabex.lmd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public class DialogfragmentNotificationsBindingImpl extends DialogfragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold day_btn, week_btn and month_btn in that order. Slot 0 is the root,
        // which is why the array size below is 4.
        sViewsWithIds.put(R.id.day_btn, 1);
        sViewsWithIds.put(R.id.week_btn, 2);
        sViewsWithIds.put(R.id.month_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView0;

    public DialogfragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogfragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes dayBtn, monthBtn and weekBtn, so the slots are passed as 1,
        // 3, 2 to pair each button with its id.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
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
        // Any variable id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs when the scheduled rebind fires. The lock pairs with invalidateAll and
        // hasPendingBindings, which read and write the same flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
