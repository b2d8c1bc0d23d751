/*
 * View binding for the fragment_agent_o_t_p layout. bind looks up the TextViews NextTokenBut and
 * tvMsg, an ImageView, a ProgressBar and a PinEntryEditText under a LinearLayout root. inflate
 * builds the tree without attaching it, adds it to parent if asked, then calls bind. The first
 * missing id stops the lookups and is reported by resource name.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import sa.ixsabex.lmd.R;

public final class FragmentAgentOTPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NextTokenBut;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ProgressBar progressBarWaittingLoading;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  private FragmentAgentOTPBinding(@NonNull LinearLayout rootView, @NonNull TextView NextTokenBut,
      @NonNull ImageView ivDone, @NonNull ProgressBar progressBarWaittingLoading,
      @NonNull TextView tvMsg, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.NextTokenBut = NextTokenBut;
    this.ivDone = ivDone;
    this.progressBarWaittingLoading = progressBarWaittingLoading;
    this.tvMsg = tvMsg;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout attributes are resolved against it. The view is
    // attached only below, when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentOTPBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left by a break it holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.Next_token_but;
      TextView NextTokenBut = rootView.findViewById(id);
      if (NextTokenBut == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.progressBar_waitting_loading;
      ProgressBar progressBarWaittingLoading = rootView.findViewById(id);
      if (progressBarWaittingLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      // The result is assigned as a PinEntryEditText, so a view of another type with this id makes
      // the assignment throw ClassCastException.
      PinEntryEditText txtPinEntry = rootView.findViewById(id);
      if (txtPinEntry == null) {
        break missingId;
      }

      return new FragmentAgentOTPBinding((LinearLayout) rootView, NextTokenBut, ivDone,
          progressBarWaittingLoading, tvMsg, txtPinEntry);
    }
    // Reached only through a break. For example, if tv_msg is absent, the message is the fixed
    // prefix followed by tv_msg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
