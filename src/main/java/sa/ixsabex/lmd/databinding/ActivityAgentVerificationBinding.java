/*
 * View binding for activity_agent_verification: inflate builds the layout, and bind finds its
 * single FrameLayout by ID and pairs it with the root ConstraintLayout. If the frame is missing,
 * bind throws NullPointerException naming the missing resource.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class ActivityAgentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout verificationFrame;

  private ActivityAgentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout verificationFrame) {
    this.rootView = rootView;
    this.verificationFrame = verificationFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to the parent when attachToParent is set, so
    // bind receives the layout root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_agent_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the lookup that failed, which the error
    // message uses.
    missingId: {
      id = R.id.verification_frame;
      FrameLayout verificationFrame = rootView.findViewById(id);
      if (verificationFrame == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout, and the cast throws ClassCastException if
      // it is not.
      return new ActivityAgentVerificationBinding((ConstraintLayout) rootView, verificationFrame);
    }
    // Resolves the numeric ID to its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
