/*
 * Binds the views of the delivery order payment layout into one holder, so callers read typed
 * fields instead of calling findViewById. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required id in turn and either returns a fully populated instance or
 * throws, naming the first id it could not find. Every field is set once in the private
 * constructor and is final, so it is never reassigned.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

/**
 * A view binding class for the XML layout R.layout.fragment_delivery_order_payment.
 *
 * <p>This class provides direct access to view references within the layout.
 */
public final class FragmentDeliveryOrderPaymentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind passes this same object as
   * layoutSearchDevice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBut;

  @NonNull
  public final Button doneBut;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutSearchDevice;

  @NonNull
  public final ImageView paymentMessageIcon;

  @NonNull
  public final TextView paymentMessageTxt;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button retryBut;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentDeliveryOrderPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBut, @NonNull Button doneBut,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout layoutSearchDevice,
      @NonNull ImageView paymentMessageIcon, @NonNull TextView paymentMessageTxt,
      @NonNull ProgressBar progressBar2, @NonNull Button retryBut) {
    this.rootView = rootView;
    this.closeBut = closeBut;
    this.doneBut = doneBut;
    this.imageView2 = imageView2;
    this.layoutSearchDevice = layoutSearchDevice;
    this.paymentMessageIcon = paymentMessageIcon;
    this.paymentMessageTxt = paymentMessageTxt;
    this.progressBar2 = progressBar2;
    this.retryBut = retryBut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below; parent is still
    // passed so the root gets matching layout params. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_delivery_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break id names the missing view.
    // The lookup order is close_but, done_but, imageView2, payment_message_icon,
    // payment_message_txt, progressBar2, retry_but; for example, if done_but is absent, close_but
    // is found and id still holds the done_but id.
    missingId: {
      id = R.id.close_but;
      AppCompatImageView closeBut = rootView.findViewById(id);
      if (closeBut == null) {
        break missingId;
      }

      id = R.id.done_but;
      Button doneBut = rootView.findViewById(id);
      if (doneBut == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root view itself is the layout_search_device container
      ConstraintLayout layoutSearchDevice = (ConstraintLayout) rootView;

      id = R.id.payment_message_icon;
      ImageView paymentMessageIcon = rootView.findViewById(id);
      if (paymentMessageIcon == null) {
        break missingId;
      }

      id = R.id.payment_message_txt;
      TextView paymentMessageTxt = rootView.findViewById(id);
      if (paymentMessageTxt == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.retry_but;
      Button retryBut = rootView.findViewById(id);
      if (retryBut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDeliveryOrderPaymentBinding((ConstraintLayout) rootView, closeBut, doneBut,
          imageView2, layoutSearchDevice, paymentMessageIcon, paymentMessageTxt, progressBar2,
          retryBut);
    }
    // Reached only through a break; getResourceName turns the missing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
