/*
 * Typed handle on the customer-info data layout, holding the document-type and id text views that
 * the protected constructor stores for the concrete subclass.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustInfoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView docType;

  @NonNull
  public final TextView id;

  protected CustInfoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docType, TextView id) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docType = docType;
    this.id = id;
  }
}
