/*
 * Binds the cancel-order dialog layout to its view fields and passes data-binding work on to an
 * included toolbar binding. The static tables give the include and each view with an id a slot in
 * a ten-element array, which mapBindings fills from the root; the private constructor hands those
 * slots to the superclass. Dirty state is one long of bit flags guarded by this object's monitor:
 * 0x1 marks a toolbar change and 0x2 marks a full invalidation. executeBindings only clears the
 * flags and runs the toolbar's own pending bindings.
 */
package sa.ixsabex.lmd.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;
import sa.ixsabex.lmd.R;

public class DialogFragmentCancelOrderBindingImpl extends DialogFragmentCancelOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so a new instance already counts as pending, because
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // The 10 is the number of slots: the root at 0, the included toolbar at 1 and the views at
        // 2 through 9. It must equal the 10 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits inside slot 0, the root layout, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.dialog_cancel_order_text_title, 3);
        sViewsWithIds.put(R.id.dialog_cancel_pin_num1_edit, 4);
        sViewsWithIds.put(R.id.dialog_cancel_pin_num2_edit, 5);
        sViewsWithIds.put(R.id.dialog_cancel_pin_num3_edit, 6);
        sViewsWithIds.put(R.id.dialog_cancel_pin_num4_edit, 7);
        sViewsWithIds.put(R.id.cancel_order, 8);
        sViewsWithIds.put(R.id.back, 9);
    }

    public DialogFragmentCancelOrderBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds));
    }


    private DialogFragmentCancelOrderBindingImpl(
            DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the included toolbar that
        // onFieldChange handles. Slots are passed in the order the superclass constructor takes
        // them, not in slot order. For example, the back button in slot 9 comes before
        // cancel_order in slot 8.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[8]
                ,
                (android.widget.TextView) bindings[3]
                , (sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) bindings[1]
                ,
                (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                ,
                (android.widget.EditText) bindings[6]
                ,
                (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it reads the toolbar field that super has just set and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 toolbar bit is replaced by 0x2.
            // Either way the value is nonzero and counts as pending.
            mDirtyFlags = 0x2L;
        }
        dialogCancelOrderToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (dialogCancelOrderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogCancelOrderToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogCancelOrderToolbar((sa.ixsabex.lmd.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogCancelOrderToolbar(ToolbarLayoutBinding DialogCancelOrderToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag. A change to a single toolbar
        // property returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports any variable id as set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a bit set during that run is kept for
            // the next pass rather than wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(dialogCancelOrderToolbar);
    }
}
