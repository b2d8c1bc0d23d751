/*
 * Concrete binding for the toolbar layout: a static table maps three views with ids to slots 1 to
 * 3, mapBindings fills a four-slot array, and the Toolbar in slot 0 serves as both root and
 * appToolbar. There are no variables or observed fields, so a single dirty bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppToolbarBindingImpl extends AppToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root Toolbar, so the views with ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.but_back_toolbar, 1);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.CloseImageView, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.deliver_log_point, 3);
    }

    public AppToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = root slot plus the three views with ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so appToolbar and the binding's root are the same Toolbar.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tag is cleared on appToolbar because that field holds the root, so no separate root
        // view field is kept.
        this.appToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's single dirty bit.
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
        // Returns true for any id, because no variable check is made.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no expression writes into the toolbar's views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
