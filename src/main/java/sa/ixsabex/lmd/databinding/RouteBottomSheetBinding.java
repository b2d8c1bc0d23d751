/*
 * Abstract binding exposing a bottom sheet's RecyclerView as a final field; a subclass finds the
 * view and passes it in once, and the field count goes straight to ViewDataBinding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RouteBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView routeOrdersRecycler;
  protected RouteBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView routeOrdersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeOrdersRecycler = routeOrdersRecycler;
  }
}
