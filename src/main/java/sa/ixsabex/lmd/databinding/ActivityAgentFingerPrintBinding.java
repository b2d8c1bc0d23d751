/*
 * Abstract data-binding class for activity_agent_finger_print that exposes its fragment container
 * view. Its static inflate and bind methods go through ViewDataBinding and DataBindingUtil, which
 * pick the generated implementation for this layout. The overloads without a component argument
 * pass DataBindingUtil's default component, and those that take one are deprecated.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import sa.ixsabex.lmd.R;

public abstract class ActivityAgentFingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the
   * implementation passes 0.
   */
  protected ActivityAgentFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static ActivityAgentFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated layout is added to root, which
    // must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step, using the layout ID
    // to choose the implementation.
    return ViewDataBinding.<ActivityAgentFingerPrintBinding>inflateInternal(inflater, R.layout.activity_agent_finger_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentFingerPrintBinding>inflateInternal(inflater, R.layout.activity_agent_finger_print, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from activity_agent_finger_print because that
   * layout ID selects the binding.
   */
  public static ActivityAgentFingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentFingerPrintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout ID passed in selects this class's implementation.
    return (ActivityAgentFingerPrintBinding)bind(component, view, R.layout.activity_agent_finger_print);
  }
}
