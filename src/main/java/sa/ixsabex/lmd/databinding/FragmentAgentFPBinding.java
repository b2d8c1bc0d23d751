/*
 * View binding for the fragment_agent_f_p layout that holds only its FrameLayout root. inflate
 * creates the tree, and bind wraps an existing root.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class FragmentAgentFPBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAgentFPBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentFPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agent_f_p, parent, false);
    // parent must be non-null here. The view is added after inflating so that the returned root is
    // the layout's own view, with LayoutParams resolved against parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentFPBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentAgentFPBinding((FrameLayout) rootView);
  }
}
