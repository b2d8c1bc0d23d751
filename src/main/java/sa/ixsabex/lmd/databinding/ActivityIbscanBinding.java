/*
 * Wraps only the root ConstraintLayout of the activity_ibscan layout, with no child references,
 * following the same inflate-then-bind path as the other bindings.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

@SuppressWarnings("unchecked")
public final class ActivityIbscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIbscanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIbscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIbscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ibscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIbscanBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and casting null succeeds in Java, so without this check
    // a binding with a null root would be returned; the explicit check fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a ConstraintLayout.
    return new ActivityIbscanBinding((ConstraintLayout) rootView);
  }
}
