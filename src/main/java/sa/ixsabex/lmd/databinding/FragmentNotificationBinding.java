/*
 * Holds typed references to the notification screen's views, each found once by id under a
 * FrameLayout root. inflate builds the tree and passes it to bind. bind looks up the list, the
 * progress bar and the toolbar in that order, and throws on the first one that is absent. The
 * toolbar comes from an included layout, so its view is wrapped by its own binding class and
 * exposed as that binding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

/**
 * A view binding class for the XML layout R.layout.fragment_notification.
 *
 * <p>This class provides direct access to view references within the layout.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView notificationRv;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Binding for the included toolbar, built in bind from the view with id toolbar.
   */
  @NonNull
  public final NotificationCustomToolbarBinding toolbar;

  private FragmentNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView notificationRv, @NonNull ProgressBar progressIndicator,
      @NonNull NotificationCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.notificationRv = notificationRv;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below; passing parent still lets the inflater create
    // matching layout params. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the message after the block can name the view that was
    // missing.
    missingId: {
      id = R.id.notification_rv;
      RecyclerView notificationRv = rootView.findViewById(id);
      if (notificationRv == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar binding's own bind, which maps the included layout's views.
      NotificationCustomToolbarBinding binding_toolbar = NotificationCustomToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentNotificationBinding((FrameLayout) rootView, notificationRv,
          progressIndicator, binding_toolbar);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
