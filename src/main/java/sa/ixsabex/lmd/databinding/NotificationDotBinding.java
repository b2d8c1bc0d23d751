/*
 * Binds the notification_dot layout: a LinearLayout root holding the notificationCounter TextView.
 * inflate inflates the layout and calls bind. bind finds the TextView by id and either returns the
 * binding or throws a NullPointerException that names the missing id.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class NotificationDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationCounter;

  private NotificationDotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationCounter) {
    this.rootView = rootView;
    this.notificationCounter = notificationCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens separately below. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If notification_counter is not found, the break skips the return, and control falls through
    // to the resource-name lookup below.
    missingId: {
      id = R.id.notification_counter;
      TextView notificationCounter = rootView.findViewById(id);
      if (notificationCounter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NotificationDotBinding((LinearLayout) rootView, notificationCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
