/*
 * View binding for the fragment_pool_orders_list_item layout. bind finds a Button and five
 * TextViews under a LinearLayout root and returns them in a holder, and inflate builds the tree
 * and then binds it. The six lookups run in a fixed order inside a labeled block. The first one
 * that finds nothing ends the block and becomes a NullPointerException naming that id.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class FragmentPoolOrdersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToRouteBtn;

  @NonNull
  public final TextView customerNameTxtview;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView orderAging;

  @NonNull
  public final TextView orderItems;

  @NonNull
  public final TextView orderNumber;

  private FragmentPoolOrdersListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToRouteBtn, @NonNull TextView customerNameTxtview,
      @NonNull TextView distance, @NonNull TextView orderAging, @NonNull TextView orderItems,
      @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.addToRouteBtn = addToRouteBtn;
    this.customerNameTxtview = customerNameTxtview;
    this.distance = distance;
    this.orderAging = orderAging;
    this.orderItems = orderItems;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolOrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the result is the layout's own root. When
    // attachToParent is true the view is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pool_orders_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolOrdersListItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.add_to_route_btn;
      Button addToRouteBtn = rootView.findViewById(id);
      if (addToRouteBtn == null) {
        break missingId;
      }

      id = R.id.customer_name_txtview;
      TextView customerNameTxtview = rootView.findViewById(id);
      if (customerNameTxtview == null) {
        break missingId;
      }

      // For example, if this lookup fails, the two before it succeeded and the exception message
      // ends with the resource name of R.id.distance.
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order_aging;
      TextView orderAging = rootView.findViewById(id);
      if (orderAging == null) {
        break missingId;
      }

      id = R.id.order_items;
      TextView orderItems = rootView.findViewById(id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentPoolOrdersListItemBinding((LinearLayout) rootView, addToRouteBtn,
          customerNameTxtview, distance, orderAging, orderItems, orderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
