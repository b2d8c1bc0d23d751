/*
 * Typed handle on a toolbar layout: the Toolbar plus a back ImageView, a circular CloseImageView
 * and the deliverLogPoint text view, stored as final fields by the protected constructor for the
 * concrete subclass.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AppToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView CloseImageView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView butBackToolbar;

  @NonNull
  public final TextView deliverLogPoint;

  /**
   * appToolbar is the layout's root view, not a child; the other three views sit inside it.
   */
  protected AppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView CloseImageView, Toolbar appToolbar, ImageView butBackToolbar,
      TextView deliverLogPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CloseImageView = CloseImageView;
    this.appToolbar = appToolbar;
    this.butBackToolbar = butBackToolbar;
    this.deliverLogPoint = deliverLogPoint;
  }
}
