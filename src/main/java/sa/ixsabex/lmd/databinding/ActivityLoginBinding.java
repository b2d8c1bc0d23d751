/*
 * Holds typed references to the views the activity_login layout must contain: user-name and
 * password inputs with their TextInputLayout wrappers, a save-password checkbox, a button, a
 * version text view, a guideline and an image. inflate inflates the layout detached and passes its
 * root to bind. bind checks the nine ids in a fixed order and throws on the first one missing, so
 * a returned instance has every field set and never searches the view tree again.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.ixsabex.lmd.R;

@SuppressWarnings("unchecked")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView VersionNum;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkboxSaveUserPassword;

  /**
   * The edit text and its TextInputLayout are looked up by separate ids; each field type must
   * match the layout's class for that id or bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPassWord;

  @NonNull
  public final TextInputLayout etPassWordLayout;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputLayout etUserNameLayout;

  /**
   * Guideline is a ConstraintLayout helper, yet it is required like any other view, so removing it
   * from the layout also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  /**
   * Parameters follow field declaration order and bind passes them positionally, so a new field
   * has to be added to both lists in the same place.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView VersionNum,
      @NonNull Button button, @NonNull CheckBox checkboxSaveUserPassword,
      @NonNull TextInputEditText etPassWord, @NonNull TextInputLayout etPassWordLayout,
      @NonNull TextInputEditText etUserName, @NonNull TextInputLayout etUserNameLayout,
      @NonNull Guideline guideline, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.VersionNum = VersionNum;
    this.button = button;
    this.checkboxSaveUserPassword = checkboxSaveUserPassword;
    this.etPassWord = etPassWord;
    this.etPassWordLayout = etPassWordLayout;
    this.etUserName = etUserName;
    this.etUserNameLayout = etUserNameLayout;
    this.guideline = guideline;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout's root, which bind needs; a given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the first missing view; for example, if only
    // etUserName_layout is absent, the six lookups before it succeed and the message names
    // etUserName_layout.
    missingId: {
      id = R.id.VersionNum;
      TextView VersionNum = rootView.findViewById(id);
      if (VersionNum == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox_save_user_password;
      CheckBox checkboxSaveUserPassword = rootView.findViewById(id);
      if (checkboxSaveUserPassword == null) {
        break missingId;
      }

      id = R.id.etPassWord;
      TextInputEditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.etPassWord_layout;
      TextInputLayout etPassWordLayout = rootView.findViewById(id);
      if (etPassWordLayout == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserName_layout;
      TextInputLayout etUserNameLayout = rootView.findViewById(id);
      if (etUserNameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, VersionNum, button,
          checkboxSaveUserPassword, etPassWord, etPassWordLayout, etUserName, etUserNameLayout,
          guideline, imageView);
    }
    // getResourceName converts the numeric id to its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
