/*
 * Abstract binding exposing a TextView and a RecyclerView from a bottom sheet layout as final
 * fields. A subclass finds both views and passes them in once; the field count goes straight to
 * ViewDataBinding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrdersPoolActionsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionsCustomerName;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView actionsRecycler;
  protected OrdersPoolActionsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView actionsCustomerName, androidx.recyclerview.widget.RecyclerView actionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsCustomerName = actionsCustomerName;
    this.actionsRecycler = actionsRecycler;
  }
}
