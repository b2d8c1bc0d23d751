/*
 * Holds typed references to the views the activity_iam_token layout must contain: a PIN entry
 * field, a progress bar, a card, an image, two NativelyCustomTextView children and the toolbar,
 * which is kept as a nested AppBarMainBinding. Instances come only from bind, which inflate calls
 * after inflating the layout detached. bind looks up each id in a fixed order and throws on the
 * first one missing, so every field of a returned instance is set.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.utils.NativelyCustomTextView;

@SuppressWarnings("unchecked")
public final class ActivityIamTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativelyCustomTextView NextTokenBut;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final NativelyCustomTextView nativelyCustomTextView3;

  @NonNull
  public final ProgressBar progressBarWaittingLoading;

  /**
   * Stores the nested binding built from the toolbar view, not the view itself; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final AppBarMainBinding toolbar;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Arguments follow field order; toolbar receives the nested binding produced in bind, not the
   * raw view.
   */
  private ActivityIamTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativelyCustomTextView NextTokenBut, @NonNull CardView cardView,
      @NonNull ImageView imageView7, @NonNull NativelyCustomTextView nativelyCustomTextView3,
      @NonNull ProgressBar progressBarWaittingLoading, @NonNull AppBarMainBinding toolbar,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.NextTokenBut = NextTokenBut;
    this.cardView = cardView;
    this.imageView7 = imageView7;
    this.nativelyCustomTextView3 = nativelyCustomTextView3;
    this.progressBarWaittingLoading = progressBarWaittingLoading;
    this.toolbar = toolbar;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIamTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIamTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_iam_token, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIamTokenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.Next_token_but;
      NativelyCustomTextView NextTokenBut = rootView.findViewById(id);
      if (NextTokenBut == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.nativelyCustomTextView3;
      NativelyCustomTextView nativelyCustomTextView3 = rootView.findViewById(id);
      if (nativelyCustomTextView3 == null) {
        break missingId;
      }

      id = R.id.progressBar_waitting_loading;
      ProgressBar progressBarWaittingLoading = rootView.findViewById(id);
      if (progressBarWaittingLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txt_pin_entry is checked, so any exception from AppBarMainBinding.bind
      // surfaces ahead of a missing PIN field.
      AppBarMainBinding binding_toolbar = AppBarMainBinding.bind(toolbar);

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityIamTokenBinding((ConstraintLayout) rootView, NextTokenBut, cardView,
          imageView7, nativelyCustomTextView3, progressBarWaittingLoading, binding_toolbar,
          txtPinEntry);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
