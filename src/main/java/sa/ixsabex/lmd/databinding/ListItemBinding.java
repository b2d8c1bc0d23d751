/*
 * Binds the list_item layout, whose root view is also its only bound view: a TextView exposed
 * through both getRoot and textListItem. Each instance from inflate or bind holds two references
 * to that same object.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textListItem;

  private ListItemBinding(@NonNull TextView rootView, @NonNull TextView textListItem) {
    this.rootView = rootView;
    this.textListItem = textListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // There is no findViewById call here to fail first, so this check is what turns a null root
    // into a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the TextView, so no lookup is needed. A root of any other type fails this
    // cast with ClassCastException.
    TextView textListItem = (TextView) rootView;

    return new ListItemBinding((TextView) rootView, textListItem);
  }
}
