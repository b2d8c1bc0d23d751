/*
 * Concrete binding for the pool map layout. The constructor maps the tree into four slots, passes
 * the typed views and the two bottom sheet bindings up, and marks itself for a first rebind. A bit
 * mask records pending work: 0x1 and 0x2 for changes in the route and actions sheets, and 0x8 for
 * a full refresh. A rebind only forwards to the two included bindings, because executeBindings
 * reads nothing from the view model.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;

public class FragmentPoolMapBindingImpl extends FragmentPoolMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the route sheet, 2 the actions sheet and 3 the map
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included directly under the root, slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"route_bottom_sheet", "orders_pool_actions_bottom_sheet"},
            new int[] {1, 2},
            new int[] {sa.ixsabex.lmd.R.layout.route_bottom_sheet, sa.ixsabex.lmd.R.layout.orders_pool_actions_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.map_pool, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPoolMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPoolMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: field 0 is the route sheet and field 1 the actions sheet, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (sa.ixsabex.lmd.databinding.OrdersPoolActionsBottomSheetBinding) bindings[2]
            , (sa.ixsabex.lmd.databinding.RouteBottomSheetBinding) bindings[1]
            );
        // The root must be a CoordinatorLayout or this cast fails.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, then invalidates both children, whose
                // flags are kept separately.
                mDirtyFlags = 0x8L;
        }
        routeBottomSheet.invalidateAll();
        orderActionsBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this mask is non-zero or if either child has work; the children are checked
        // in the order they are rebound.
        if (routeBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (orderActionsBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.poolViewModel == variableId) {
            setPoolViewModel((sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoolViewModel(@Nullable sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel PoolViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested.
        this.mPoolViewModel = PoolViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routeBottomSheet.setLifecycleOwner(lifecycleOwner);
        // Both sheets use the same lifecycle owner as this binding.
        orderActionsBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouteBottomSheet((sa.ixsabex.lmd.databinding.RouteBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeOrderActionsBottomSheet((sa.ixsabex.lmd.databinding.OrdersPoolActionsBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteBottomSheet(sa.ixsabex.lmd.databinding.RouteBottomSheetBinding RouteBottomSheet, int fieldId) {
        // Only BR._all counts; a narrower field id returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderActionsBottomSheet(sa.ixsabex.lmd.databinding.OrdersPoolActionsBottomSheetBinding OrderActionsBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so a sheet change during the child rebinds leaves a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The route sheet is rebound first, then the actions sheet.
        executeBindingsOn(routeBottomSheet);
        executeBindingsOn(orderActionsBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
