/*
 * Abstract holder exposing the header's ImageButton; subclasses find the button in the inflated
 * tree and hand it to this constructor, which stores it once as a final field.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton orderItemCollapsBut;

  protected OrderItemsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton orderItemCollapsBut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemCollapsBut = orderItemCollapsBut;
  }
}
