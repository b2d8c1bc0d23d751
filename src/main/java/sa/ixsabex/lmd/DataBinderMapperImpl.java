/*
 * Maps this module's 28 layout resources to their data-binding classes and back. getDataBinder
 * turns an R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the root view's tag equals the expected "layout/<name>_0" string before building the
 * matching *BindingImpl from the given component and view. getLayoutId goes the other way, from
 * such a tag to the R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding variable index into its name through InnerBrLookup. The layout tables and the switch
 * cases must list the same layouts with the same tag strings, or the two directions disagree.
 */
package sa.ixsabex.lmd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sa.ixsabex.lmd.databinding.ActivityAgentFingerPrintBindingImpl;
import sa.ixsabex.lmd.databinding.ActivityFingerPrintVerfiyBindingImpl;
import sa.ixsabex.lmd.databinding.ActivityMainBindingImpl;
import sa.ixsabex.lmd.databinding.ActivityOrderDetailsBindingImpl;
import sa.ixsabex.lmd.databinding.AdapterPoolRouteBindingImpl;
import sa.ixsabex.lmd.databinding.AppToolbarBindingImpl;
import sa.ixsabex.lmd.databinding.CustInfoDataBindingImpl;
import sa.ixsabex.lmd.databinding.CustInfoHeaderBindingImpl;
import sa.ixsabex.lmd.databinding.DialogFragmentCancelOrderBindingImpl;
import sa.ixsabex.lmd.databinding.DialogFragmentReleaseOrderBindingImpl;
import sa.ixsabex.lmd.databinding.DialogfragmentNotificationsBindingImpl;
import sa.ixsabex.lmd.databinding.FooterLayoutBindingImpl;
import sa.ixsabex.lmd.databinding.FragmentCancelReasonsBindingImpl;
import sa.ixsabex.lmd.databinding.FragmentLogsBindingImpl;
import sa.ixsabex.lmd.databinding.FragmentPoolMapBindingImpl;
import sa.ixsabex.lmd.databinding.FragmentRouteBindingImpl;
import sa.ixsabex.lmd.databinding.FragmentSettingsBindingImpl;
import sa.ixsabex.lmd.databinding.NotificationCustomToolbarBindingImpl;
import sa.ixsabex.lmd.databinding.OrderDeviceItemLayoutBindingImpl;
import sa.ixsabex.lmd.databinding.OrderInfoContentBindingImpl;
import sa.ixsabex.lmd.databinding.OrderInfoHeaderBindingImpl;
import sa.ixsabex.lmd.databinding.OrderItemDataBindingImpl;
import sa.ixsabex.lmd.databinding.OrderItemsHeaderBindingImpl;
import sa.ixsabex.lmd.databinding.OrderSimItemLayoutBindingImpl;
import sa.ixsabex.lmd.databinding.OrdersPoolActionsBottomSheetBindingImpl;
import sa.ixsabex.lmd.databinding.RouteBottomSheetBindingImpl;
import sa.ixsabex.lmd.databinding.StockViewBindingImpl;
import sa.ixsabex.lmd.databinding.ToolbarLayoutBindingImpl;

/**
 * Each override answers only for the layouts and variables listed here: unknown layout ids give
 * null from getDataBinder, unknown tags give 0 from getLayoutId, and unknown variable indexes give
 * null from convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is kept free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAGENTFINGERPRINT = 1;

  private static final int LAYOUT_ACTIVITYFINGERPRINTVERFIY = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 4;

  private static final int LAYOUT_ADAPTERPOOLROUTE = 5;

  private static final int LAYOUT_APPTOOLBAR = 6;

  private static final int LAYOUT_CUSTINFODATA = 7;

  private static final int LAYOUT_CUSTINFOHEADER = 8;

  private static final int LAYOUT_DIALOGFRAGMENTCANCELORDER = 9;

  /**
   * Notifications is 11 and release-order is 10, matching where their layout names fall in the
   * sorted order used by the static block below. The switch needs each number only to be unique
   * and positive, not to follow declaration order.
   */
  private static final int LAYOUT_DIALOGFRAGMENTNOTIFICATIONS = 11;

  private static final int LAYOUT_DIALOGFRAGMENTRELEASEORDER = 10;

  private static final int LAYOUT_FOOTERLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTCANCELREASONS = 13;

  private static final int LAYOUT_FRAGMENTLOGS = 14;

  private static final int LAYOUT_FRAGMENTPOOLMAP = 15;

  private static final int LAYOUT_FRAGMENTROUTE = 16;

  private static final int LAYOUT_FRAGMENTSETTINGS = 17;

  private static final int LAYOUT_NOTIFICATIONCUSTOMTOOLBAR = 18;

  private static final int LAYOUT_ORDERDEVICEITEMLAYOUT = 19;

  private static final int LAYOUT_ORDERINFOCONTENT = 20;

  private static final int LAYOUT_ORDERINFOHEADER = 21;

  private static final int LAYOUT_ORDERITEMDATA = 22;

  private static final int LAYOUT_ORDERITEMSHEADER = 23;

  private static final int LAYOUT_ORDERSIMITEMLAYOUT = 24;

  private static final int LAYOUT_ORDERSPOOLACTIONSBOTTOMSHEET = 25;

  private static final int LAYOUT_ROUTEBOTTOMSHEET = 26;

  private static final int LAYOUT_STOCKVIEW = 27;

  private static final int LAYOUT_TOOLBARLAYOUT = 28;

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 28 that the switch in
   * getDataBinder branches on; the initial capacity of 28 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The static initializer fills the table once, when the class is initialized and before any
    // getDataBinder call can read it. Each resource id is put exactly once, so no entry overwrites
    // another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_finger_print, LAYOUT_ACTIVITYAGENTFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_print_verfiy, LAYOUT_ACTIVITYFINGERPRINTVERFIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pool_route, LAYOUT_ADAPTERPOOLROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_info_data, LAYOUT_CUSTINFODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_info_header, LAYOUT_CUSTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_cancel_order, LAYOUT_DIALOGFRAGMENTCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_release_order, LAYOUT_DIALOGFRAGMENTRELEASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_notifications, LAYOUT_DIALOGFRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_layout, LAYOUT_FOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_reasons, LAYOUT_FRAGMENTCANCELREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs, LAYOUT_FRAGMENTLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pool_map, LAYOUT_FRAGMENTPOOLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_custom_toolbar, LAYOUT_NOTIFICATIONCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_device_item_layout, LAYOUT_ORDERDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_content, LAYOUT_ORDERINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_header, LAYOUT_ORDERINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_data, LAYOUT_ORDERITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_items_header, LAYOUT_ORDERITEMSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_sim_item_layout, LAYOUT_ORDERSIMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_pool_actions_bottom_sheet, LAYOUT_ORDERSPOOLACTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_bottom_sheet, LAYOUT_ROUTEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_view, LAYOUT_STOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table, such as one belonging to another module, comes back as
    // 0, skips the tag check entirely and falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the marker string that ties the inflated view to its layout.
      // Without a tag the view cannot be matched to a binding class, so a known layout with an
      // untagged root throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_route maps to 16, so case LAYOUT_FRAGMENTROUTE runs
      // and expects the tag "layout/fragment_route_0". On a match it returns a new
      // FragmentRouteBindingImpl; any other tag throws IllegalArgumentException with the received
      // tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGENTFINGERPRINT: {
          // equals is called on the string literal rather than on the tag, so a tag that is not a
          // String simply fails the comparison and reaches the throw, with no ClassCastException.
          if ("layout/activity_agent_finger_print_0".equals(tag)) {
            return new ActivityAgentFingerPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_finger_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINTVERFIY: {
          if ("layout/activity_finger_print_verfiy_0".equals(tag)) {
            return new ActivityFingerPrintVerfiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_print_verfiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOOLROUTE: {
          if ("layout/adapter_pool_route_0".equals(tag)) {
            return new AdapterPoolRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pool_route is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new AppToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTINFODATA: {
          if ("layout/cust_info_data_0".equals(tag)) {
            return new CustInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cust_info_data is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTINFOHEADER: {
          if ("layout/cust_info_header_0".equals(tag)) {
            return new CustInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cust_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCANCELORDER: {
          if ("layout/dialog_fragment_cancel_order_0".equals(tag)) {
            return new DialogFragmentCancelOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_cancel_order is invalid. Received: " + tag);
        }
        // Release-order has local number 10 and comes before notifications (11) in this switch, so
        // the case order follows the numbers rather than the field declaration order.
        case  LAYOUT_DIALOGFRAGMENTRELEASEORDER: {
          if ("layout/dialog_fragment_release_order_0".equals(tag)) {
            return new DialogFragmentReleaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_release_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTNOTIFICATIONS: {
          if ("layout/dialogfragment_notifications_0".equals(tag)) {
            return new DialogfragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERLAYOUT: {
          if ("layout/footer_layout_0".equals(tag)) {
            return new FooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELREASONS: {
          if ("layout/fragment_cancel_reasons_0".equals(tag)) {
            return new FragmentCancelReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGS: {
          if ("layout/fragment_logs_0".equals(tag)) {
            return new FragmentLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOOLMAP: {
          if ("layout/fragment_pool_map_0".equals(tag)) {
            return new FragmentPoolMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pool_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONCUSTOMTOOLBAR: {
          if ("layout/notification_custom_toolbar_0".equals(tag)) {
            return new NotificationCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDEVICEITEMLAYOUT: {
          if ("layout/order_device_item_layout_0".equals(tag)) {
            return new OrderDeviceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_device_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFOCONTENT: {
          if ("layout/order_info_content_0".equals(tag)) {
            return new OrderInfoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_info_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFOHEADER: {
          if ("layout/order_info_header_0".equals(tag)) {
            return new OrderInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDATA: {
          if ("layout/order_item_data_0".equals(tag)) {
            return new OrderItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMSHEADER: {
          if ("layout/order_items_header_0".equals(tag)) {
            return new OrderItemsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_items_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSIMITEMLAYOUT: {
          if ("layout/order_sim_item_layout_0".equals(tag)) {
            return new OrderSimItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_sim_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSPOOLACTIONSBOTTOMSHEET: {
          if ("layout/orders_pool_actions_bottom_sheet_0".equals(tag)) {
            return new OrdersPoolActionsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_pool_actions_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEBOTTOMSHEET: {
          if ("layout/route_bottom_sheet_0".equals(tag)) {
            return new RouteBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKVIEW: {
          if ("layout/stock_view_0".equals(tag)) {
            return new StockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown. Every local number from 1 to 28 has a case, and
    // each case either returns a binding or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Variant for a binding built over several root views. A null or empty array returns null before
   * any table lookup or tag check is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout, a missing tag on that first view
      // still throws, whatever the other views carry.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed for any local number, so once the tag check passes every call ends in
      // the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/stock_view_0" yields
   * R.layout.stock_view, while a null tag or any tag not in InnerLayoutIdLookup yields 0, the same
   * "unknown" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the result is held as an Integer and checked
    // for null before it is unboxed; unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: index 2 gives "poolViewModel". An index with no entry in InnerBrLookup returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data-binding library's base-adapters mapper as the only dependency of this mapper. A
   * new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names by index, with "_all" at 0 and the named variables from 1 to
   * 3. As a static nested class it is initialized, and its table filled, only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "order");
      sKeys.put(2, "poolViewModel");
      sKeys.put(3, "releasOrderReasons");
    }
  }

  /**
   * Maps each root-view tag to its R.layout id for getLayoutId and, like InnerBrLookup, is filled
   * only on first access. Its keys must match the tag literals in getDataBinder exactly, including
   * the "_0" suffix, so that both methods recognise the same layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 28 equals the number of tags put below, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_agent_finger_print_0", R.layout.activity_agent_finger_print);
      sKeys.put("layout/activity_finger_print_verfiy_0", R.layout.activity_finger_print_verfiy);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/adapter_pool_route_0", R.layout.adapter_pool_route);
      sKeys.put("layout/app_toolbar_0", R.layout.app_toolbar);
      sKeys.put("layout/cust_info_data_0", R.layout.cust_info_data);
      sKeys.put("layout/cust_info_header_0", R.layout.cust_info_header);
      sKeys.put("layout/dialog_fragment_cancel_order_0", R.layout.dialog_fragment_cancel_order);
      sKeys.put("layout/dialog_fragment_release_order_0", R.layout.dialog_fragment_release_order);
      sKeys.put("layout/dialogfragment_notifications_0", R.layout.dialogfragment_notifications);
      sKeys.put("layout/footer_layout_0", R.layout.footer_layout);
      sKeys.put("layout/fragment_cancel_reasons_0", R.layout.fragment_cancel_reasons);
      sKeys.put("layout/fragment_logs_0", R.layout.fragment_logs);
      sKeys.put("layout/fragment_pool_map_0", R.layout.fragment_pool_map);
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/notification_custom_toolbar_0", R.layout.notification_custom_toolbar);
      sKeys.put("layout/order_device_item_layout_0", R.layout.order_device_item_layout);
      sKeys.put("layout/order_info_content_0", R.layout.order_info_content);
      sKeys.put("layout/order_info_header_0", R.layout.order_info_header);
      sKeys.put("layout/order_item_data_0", R.layout.order_item_data);
      sKeys.put("layout/order_items_header_0", R.layout.order_items_header);
      sKeys.put("layout/order_sim_item_layout_0", R.layout.order_sim_item_layout);
      sKeys.put("layout/orders_pool_actions_bottom_sheet_0", R.layout.orders_pool_actions_bottom_sheet);
      sKeys.put("layout/route_bottom_sheet_0", R.layout.route_bottom_sheet);
      sKeys.put("layout/stock_view_0", R.layout.stock_view);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }
  }
}
