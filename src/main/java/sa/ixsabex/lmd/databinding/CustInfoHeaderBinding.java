/*
 * Abstract data-binding base that exposes the layout's single ImageButton, customerInfoCollapsBut,
 * as a final field, which a subclass sets once through the protected constructor.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton customerInfoCollapsBut;

  protected CustInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton customerInfoCollapsBut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerInfoCollapsBut = customerInfoCollapsBut;
  }
}
