/*
 * Wraps the pool orders screen's views in one holder with a field per view, each looked up once
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which finds eight
 * required views in a fixed order and builds the holder only when all of them exist. If any is
 * absent, bind throws a NullPointerException carrying the resource name of the first missing id,
 * so code that receives a binding can use every field without null checks.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

/**
 * A view binding class for the XML layout R.layout.fragment_pool_orders.
 *
 * <p>This class provides direct access to view references within the layout.
 */
public final class FragmentPoolOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the view a caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapLoading;

  @NonNull
  public final Button navigateMapBtn;

  @NonNull
  public final RecyclerView poolOrdersRecyclerView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView radiusTxt;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SeekBar searchSeekBar;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so an instance comes only from bind, which never passes a null argument.
   */
  private FragmentPoolOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapLoading, @NonNull Button navigateMapBtn,
      @NonNull RecyclerView poolOrdersRecyclerView, @NonNull ProgressBar progressBar3,
      @NonNull TextView radiusTxt, @NonNull RelativeLayout relativeLayout,
      @NonNull SeekBar searchSeekBar, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.mapLoading = mapLoading;
    this.navigateMapBtn = navigateMapBtn;
    this.poolOrdersRecyclerView = poolOrdersRecyclerView;
    this.progressBar3 = progressBar3;
    this.radiusTxt = radiusTxt;
    this.relativeLayout = relativeLayout;
    this.searchSeekBar = searchSeekBar;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached below instead, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_pool_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is map_loading, navigate_map_btn, pool_orders_recyclerView, progressBar3,
    // radius_txt, relativeLayout, search_seekBar, textView13. Each step writes id first, so a
    // break leaves id pointing at the missing view. For example, if radius_txt is absent, the
    // first four lookups succeed and id holds the radius_txt id.
    missingId: {
      id = R.id.map_loading;
      ConstraintLayout mapLoading = rootView.findViewById(id);
      if (mapLoading == null) {
        break missingId;
      }

      id = R.id.navigate_map_btn;
      Button navigateMapBtn = rootView.findViewById(id);
      if (navigateMapBtn == null) {
        break missingId;
      }

      id = R.id.pool_orders_recyclerView;
      RecyclerView poolOrdersRecyclerView = rootView.findViewById(id);
      if (poolOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.radius_txt;
      TextView radiusTxt = rootView.findViewById(id);
      if (radiusTxt == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_seekBar;
      SeekBar searchSeekBar = rootView.findViewById(id);
      if (searchSeekBar == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // Casts the root itself; a root of any other type raises ClassCastException.
      return new FragmentPoolOrdersBinding((ConstraintLayout) rootView, mapLoading, navigateMapBtn,
          poolOrdersRecyclerView, progressBar3, radiusTxt, relativeLayout, searchSeekBar,
          textView13);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
