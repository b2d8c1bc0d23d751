/*
 * Concrete binding for the release-order dialog. It maps the included toolbar and three views into
 * a five-slot array, stores the view-model variable, and passes lifecycle and rebind work on to
 * the toolbar. Dirty state is a long of bit flags under this object's lock: 0x1 marks a toolbar
 * change and 0x4 marks a full invalidation. setReleasOrderReasons only stores the model.
 * executeBindings reads no variable; it clears the flags and runs the toolbar's pending bindings.
 */
package sa.ixsabex.lmd.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;
import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseOrderReasonsViewModel;

public class DialogFragmentReleaseOrderBindingImpl extends DialogFragmentReleaseOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a new instance counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // The 5 covers the root at slot 0, the toolbar at 1, the title at 2, the reasons group at
        // 3 and the reschedule edit text at 4. It must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_release_order_text_title, 2);
        sViewsWithIds.put(R.id.dialog_release_order_recycler_reasons, 3);
        sViewsWithIds.put(R.id.dialog_release_order_edit_reschedule, 4);
    }

    public DialogFragmentReleaseOrderBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }


    private DialogFragmentReleaseOrderBindingImpl(
            DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // One observed local field, the toolbar at index 0. The arguments follow the superclass
        // parameter order, so slot 4 comes first and the toolbar slot 1 comes last.
        super(bindingComponent, root, 1
                ,
                (android.widget.EditText) bindings[4]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, because it reads the toolbar field and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1 toolbar bit. The result is still
            // nonzero.
            mDirtyFlags = 0x4L;
        }
        dialogReleaseOrderToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogReleaseOrderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID is rejected.
        if (BR.releasOrderReasons == variableId) {
            // When the id matches, the object is cast. A value of another type throws
            // ClassCastException, and null passes the cast and clears the model.
            setReleasOrderReasons((ReleaseOrderReasonsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReleasOrderReasons(@Nullable ReleaseOrderReasonsViewModel ReleasOrderReasons) {
        // Only stores the reference. No dirty bit is set, and no rebind or property notification
        // is requested.
        this.mReleasOrderReasons = ReleasOrderReasons;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included toolbar uses the owner given to this binding.
        dialogReleaseOrderToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogReleaseOrderToolbar((sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogReleaseOrderToolbar(ToolbarLayoutBinding DialogReleaseOrderToolbar, int fieldId) {
        // Only a whole-object toolbar change sets 0x1; any single-property change returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so a bit set during that run stays for the next
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(dialogReleaseOrderToolbar);
    }
}
