/*
 * Declares the view fields of the notification_custom_toolbar layout on top of ViewDataBinding and
 * leaves the rebinding logic to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor sets the fields once: the Toolbar, a back
 * ImageButton, a CircleImageView and two title TextViews.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.ixsabex.lmd.R;

public abstract class NotificationCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView agentIv;

  @NonNull
  public final ImageButton notificationBackBtn;

  @NonNull
  public final Toolbar notificationToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarsubTitle;

  /**
   * Subclasses pass in the views already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected NotificationCustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView agentIv, ImageButton notificationBackBtn, Toolbar notificationToolbar,
      TextView toolbarTitle, TextView toolbarsubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentIv = agentIv;
    this.notificationBackBtn = notificationBackBtn;
    this.notificationToolbar = notificationToolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarsubTitle = toolbarsubTitle;
  }

  @NonNull
  public static NotificationCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which the app can replace through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<NotificationCustomToolbarBinding>inflateInternal(inflater, R.layout.notification_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<NotificationCustomToolbarBinding>inflateInternal(inflater, R.layout.notification_custom_toolbar, null, false, component);
  }

  public static NotificationCustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for this layout id. The cast requires the view
    // to have been inflated from notification_custom_toolbar.
    return (NotificationCustomToolbarBinding)bind(component, view, R.layout.notification_custom_toolbar);
  }
}
