/*
 * Abstract data-binding base that exposes two Buttons, two TextViews, four EditTexts and an
 * included ToolbarLayoutBinding as final fields. A subclass that maps the views sets all of them
 * once through the protected constructor.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final Button cancelOrder;

  @NonNull
  public final TextView dialogCancelOrderTextTitle;

  @NonNull
  public final ToolbarLayoutBinding dialogCancelOrderToolbar;

  @NonNull
  public final EditText dialogCancelPinNum1Edit;

  @NonNull
  public final EditText dialogCancelPinNum2Edit;

  @NonNull
  public final EditText dialogCancelPinNum3Edit;

  @NonNull
  public final EditText dialogCancelPinNum4Edit;

  @NonNull
  public final TextView textView6;

  protected DialogFragmentCancelOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button back, Button cancelOrder, TextView dialogCancelOrderTextTitle,
      ToolbarLayoutBinding dialogCancelOrderToolbar, EditText dialogCancelPinNum1Edit,
      EditText dialogCancelPinNum2Edit, EditText dialogCancelPinNum3Edit,
      EditText dialogCancelPinNum4Edit, TextView textView6) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it is passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancelOrder = cancelOrder;
    this.dialogCancelOrderTextTitle = dialogCancelOrderTextTitle;
    this.dialogCancelOrderToolbar = dialogCancelOrderToolbar;
    // Registers the included toolbar binding as contained in this one, so its rebinds are driven
    // through this binding rather than scheduled on their own.
    setContainedBinding(this.dialogCancelOrderToolbar);
    this.dialogCancelPinNum1Edit = dialogCancelPinNum1Edit;
    this.dialogCancelPinNum2Edit = dialogCancelPinNum2Edit;
    this.dialogCancelPinNum3Edit = dialogCancelPinNum3Edit;
    this.dialogCancelPinNum4Edit = dialogCancelPinNum4Edit;
    this.textView6 = textView6;
  }
}
