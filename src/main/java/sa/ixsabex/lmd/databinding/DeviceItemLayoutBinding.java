package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemLayoutBinding bind(@NonNull View rootView) {
    return new DeviceItemLayoutBinding((LinearLayout) rootView);
  }
}
