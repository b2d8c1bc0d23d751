/*
 * Concrete binding for one pool-route row: a static table maps fourteen views with ids to slots 1
 * to 14, mapBindings fills a fifteen-slot array from the row's root, and the constructor casts the
 * slots into the parent's fields. The only variable is the order, reached through setVariable with
 * BR.order or directly through setOrder, which only stores it. No expressions are bound, so
 * executeBindings just clears the dirty flags that invalidateAll set.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.BR;

public class AdapterPoolRouteBindingImpl extends AdapterPoolRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order in this table, so slot 0 stays free for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_text_order_id, 1);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_txt_status, 2);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_txt_ordered_duration, 3);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_txt_distance, 4);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_timer, 5);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.price, 6);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.payment_type, 7);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.collection_amount, 8);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_items_container, 9);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_button_actions, 10);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_button_call, 11);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_button_sms, 12);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.btn_navigate, 13);
        sViewsWithIds.put(sa.ixsabex.lmd.R.id.adapter_pool_route_button_remove, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterPoolRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = root slot plus the fourteen views with ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterPoolRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0; the slots are reordered to the
        // parameter order, e.g. the actions button in slot 10 comes first and price in slot 6
        // comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A first full bind is scheduled as soon as the row is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here; setOrder does not set any bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.order is taken; any other id returns false so the caller knows this layout has
        // no such variable.
        if (BR.order == variableId) {
            // The cast assumes the caller passes an Order or null for this id.
            setOrder((sa.ixsabex.lmd.data.route.model.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable sa.ixsabex.lmd.data.route.model.Order Order) {
        // Only stores the reference; it neither marks anything dirty nor asks for a rebind, so no
        // view changes here.
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since no expression writes into the row's views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
