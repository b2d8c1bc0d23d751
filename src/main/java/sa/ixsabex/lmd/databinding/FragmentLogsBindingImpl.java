/*
 * Concrete binding for the logs layout. It maps the inflated tree into slots, hands typed views to
 * the parent class, and tracks whether a rebind is due with a bit mask. The layout has no
 * variables or expressions of its own, so a rebind only forwards to the included toolbar binding.
 * A change reported by the toolbar sets a bit that keeps hasPendingBindings true until
 * executeBindings clears the mask.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;

public class FragmentLogsBindingImpl extends FragmentLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included toolbar, and 2 to 7 are the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes app_toolbar, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {sa.ixsabex.lmd.R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView2, 3);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.textView3, 4);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.guideline2, 5);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.logs_rv, 6);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.progress_indicator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the eight-element array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0 is the toolbar binding, which matches
        // the case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (sa.ixsabex.lmd.databinding.AppToolbarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding dirty so that executeBindings runs on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and bit 0x1 for toolbar changes. The toolbar
                // is invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        logsToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because onChangeLogsToolbarLayout and executeBindings also write
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logsToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        logsToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogsToolbarLayout((sa.ixsabex.lmd.databinding.AppToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogsToolbarLayout(sa.ixsabex.lmd.databinding.AppToolbarBinding LogsToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the toolbar bit. Any other field id returns
        // false, telling the runtime that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // rebind sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(logsToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
