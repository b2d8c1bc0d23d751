/*
 * Builds a NotificationCustomToolbarBinding by mapping the inflated view tree into an array and
 * passing its entries to the parent constructor. The layout binds no variables or observable
 * fields, so the dirty flags only track whether a bind is pending. invalidateAll raises the flag,
 * executeBindings clears it, and hasPendingBindings reports it. All three read or write
 * mDirtyFlags under the instance lock.
 */
package sa.ixsabex.lmd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.ixsabex.lmd.R;

public class NotificationCustomToolbarBindingImpl extends NotificationCustomToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is not listed; it holds the root,
        // which the constructor reads as the Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_backBtn, 1);
        sViewsWithIds.put(R.id.agent_iv, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.toolbarsubTitle, 4);
    }

    public NotificationCustomToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: slot 0 for the root and slots 1 to 4 for the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: agentIv is slot 2, notificationBackBtn
        // is slot 1, the root Toolbar is slot 0, and the titles are slots 3 and 4. Passing 0 local
        // fields means no observables are watched.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (ImageButton) bindings[1]
            , (Toolbar) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the layout tag on the root after mapBindings has used it. setRootTag then records
        // this binding on the root so later lookups find it, and invalidateAll queues the first
        // bind.
        this.notificationToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any nonzero value makes
                // hasPendingBindings return true.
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
        // This binding holds no variables, so nothing is stored and true is returned for any id.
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
            // Nothing is pushed to the views; clearing the flags only marks the pending bind as
            // done.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
