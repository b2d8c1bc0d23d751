/*
 * Abstract holder for a layout's RecyclerView; a subclass finds the view and passes it in, and the
 * final field keeps that reference for the binding's life.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderItemDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderItemsRv;

  protected OrderItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderItemsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemsRv = orderItemsRv;
  }
}
