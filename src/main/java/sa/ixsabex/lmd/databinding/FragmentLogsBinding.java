/*
 * Declares typed view fields for the logs screen layout, plus static factories that inflate or
 * bind it through the data binding runtime. The class is abstract: the layout id passed to
 * inflateInternal and bind lets the runtime pick the concrete subclass. That subclass supplies the
 * mapped views to the protected constructor. The included toolbar is held as its own binding and
 * registered as contained, so work done on this binding reaches the toolbar too.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sa.ixsabex.lmd.R;

public abstract class FragmentLogsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView logsRv;

  @NonNull
  public final AppToolbarBinding logsToolbarLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  protected FragmentLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, RecyclerView logsRv, AppToolbarBinding logsToolbarLayout,
      ProgressBar progressIndicator, TextView textView, TextView textView2, TextView textView3) {
    // _localFieldCount sizes the runtime's table of observed fields; the concrete subclass passes
    // 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.logsRv = logsRv;
    this.logsToolbarLayout = logsToolbarLayout;
    // Registers the included binding as a child of this one, so it is tied into this binding's
    // rebinds.
    setContainedBinding(this.logsToolbarLayout);
    this.progressIndicator = progressIndicator;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component; the deprecated overload lets a caller supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogsBinding>inflateInternal(inflater, R.layout.fragment_logs, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root comes back unattached.
    return ViewDataBinding.<FragmentLogsBinding>inflateInternal(inflater, R.layout.fragment_logs, null, false, component);
  }

  public static FragmentLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding class from the fragment_logs layout id, and the cast relies
    // on that match.
    return (FragmentLogsBinding)bind(component, view, R.layout.fragment_logs);
  }
}
