/*
 * Declares the typed view fields and the bindable view-model property of the release-order dialog
 * layout, plus static factories that inflate or bind that layout. The concrete subclass fills the
 * fields through this constructor and implements the setter. Each factory ends in inflateInternal
 * or bind with R.layout.dialog_fragment_release_order, and the result is cast to this type.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseOrderReasonsViewModel;

public abstract class DialogFragmentReleaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText dialogReleaseOrderEditReschedule;

  @NonNull
  public final RadioGroup dialogReleaseOrderRecyclerReasons;

  @NonNull
  public final TextView dialogReleaseOrderTextTitle;

  @NonNull
  public final ToolbarLayoutBinding dialogReleaseOrderToolbar;

  @Bindable
  protected ReleaseOrderReasonsViewModel mReleasOrderReasons;

  protected DialogFragmentReleaseOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText dialogReleaseOrderEditReschedule,
      RadioGroup dialogReleaseOrderRecyclerReasons, TextView dialogReleaseOrderTextTitle,
      ToolbarLayoutBinding dialogReleaseOrderToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogReleaseOrderEditReschedule = dialogReleaseOrderEditReschedule;
    this.dialogReleaseOrderRecyclerReasons = dialogReleaseOrderRecyclerReasons;
    this.dialogReleaseOrderTextTitle = dialogReleaseOrderTextTitle;
    this.dialogReleaseOrderToolbar = dialogReleaseOrderToolbar;
    // Marks the toolbar binding as contained by this one. Rebind requests from the toolbar are
    // then handed up to this binding instead of being scheduled by the toolbar alone.
    setContainedBinding(this.dialogReleaseOrderToolbar);
  }

  public abstract void setReleasOrderReasons(
      @Nullable ReleaseOrderReasonsViewModel releasOrderReasons);

  @Nullable
  public ReleaseOrderReasonsViewModel getReleasOrderReasons() {
    // Returns null until a view model is set, and the setter also accepts null.
    return mReleasOrderReasons;
  }

  @NonNull
  public static DialogFragmentReleaseOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReleaseOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to inflation here, so the
    // inflater itself attaches the root.
    return ViewDataBinding.<DialogFragmentReleaseOrderBinding>inflateInternal(inflater, R.layout.dialog_fragment_release_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentReleaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReleaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<DialogFragmentReleaseOrderBinding>inflateInternal(inflater, R.layout.dialog_fragment_release_order, null, false, component);
  }

  @NonNull
  public static DialogFragmentReleaseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReleaseOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. bind looks up the binding by layout
    // id and view.
    return (DialogFragmentReleaseOrderBinding)bind(component, view, R.layout.dialog_fragment_release_order);
  }
}
