/*
 * Abstract data-binding base for a layout with no exposed views; it only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterLayoutBinding extends ViewDataBinding {
  protected FooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
