/*
 * Abstract data-binding base that exposes a Button, an EditText, a RadioGroup and an AppCompat
 * Toolbar. It has a single factory, which inflates the fragment_cancel_reasons layout.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class FragmentCancelReasonsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelOrderNow;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RadioGroup rgCancelReasons;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentCancelReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelOrderNow, EditText etComment, RadioGroup rgCancelReasons, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrderNow = cancelOrderNow;
    this.etComment = etComment;
    this.rgCancelReasons = rgCancelReasons;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and DataBindingUtil's default component. This class declares no bind
    // method, so callers get a binding only through this inflate.
    return ViewDataBinding.<FragmentCancelReasonsBinding>inflateInternal(inflater, R.layout.fragment_cancel_reasons, null, false, DataBindingUtil.getDefaultComponent());
  }
}
