/*
 * View-binding wrapper for an app bar whose root is a Toolbar holding a back ImageButton; bind
 * finds the button by id and throws at once if it is absent.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton notificationBackBtn;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull Toolbar rootView, @NonNull ImageButton notificationBackBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationBackBtn = notificationBackBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still set, so one throw path can
    // name the missing view.
    missingId: {
      id = R.id.notification_backBtn;
      ImageButton notificationBackBtn = rootView.findViewById(id);
      if (notificationBackBtn == null) {
        break missingId;
      }

      // The toolbar is the root itself, cast rather than searched for; a root that is not a
      // Toolbar gives a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarMainBinding((Toolbar) rootView, notificationBackBtn, toolbar);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
