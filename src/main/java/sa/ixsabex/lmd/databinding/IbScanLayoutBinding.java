/*
 * Holds typed references to the views of the ib_scan_layout layout: a root ConstraintLayout, four
 * ImageViews, a Button and a TextView. Either inflate overload inflates the layout and passes the
 * root to bind. Callers can also call bind directly on a root that is already inflated. bind looks
 * up each child by id and builds the instance. Once built, the fields never change, and getRoot
 * returns the same root every time.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class IbScanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgStatusMessage;

  @NonNull
  public final Button startCaptureBtn;

  @NonNull
  public final TextView txtStatusMessage;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * present.
   */
  private IbScanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintImage, @NonNull ImageView imageView5,
      @NonNull ImageView imgPreview, @NonNull ImageView imgStatusMessage,
      @NonNull Button startCaptureBtn, @NonNull TextView txtStatusMessage) {
    this.rootView = rootView;
    this.fingerprintImage = fingerprintImage;
    this.imageView5 = imageView5;
    this.imgPreview = imgPreview;
    this.imgStatusMessage = imgStatusMessage;
    this.startCaptureBtn = startCaptureBtn;
    this.txtStatusMessage = txtStatusMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it, and attaching is done just below. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.ib_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbScanLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id first and breaks out of this block on a null result. The code
    // after the block turns that id into a resource name for the exception. For example, if
    // imgPreview is absent, the lookups for fingerprint_image and imageView5 succeed, id is left
    // at R.id.imgPreview, and the message names imgPreview.
    missingId: {
      id = R.id.fingerprint_image;
      ImageView fingerprintImage = rootView.findViewById(id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgStatusMessage;
      ImageView imgStatusMessage = rootView.findViewById(id);
      if (imgStatusMessage == null) {
        break missingId;
      }

      id = R.id.start_capture_btn;
      Button startCaptureBtn = rootView.findViewById(id);
      if (startCaptureBtn == null) {
        break missingId;
      }

      id = R.id.txtStatusMessage;
      TextView txtStatusMessage = rootView.findViewById(id);
      if (txtStatusMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new IbScanLayoutBinding((ConstraintLayout) rootView, fingerprintImage, imageView5,
          imgPreview, imgStatusMessage, startCaptureBtn, txtStatusMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
