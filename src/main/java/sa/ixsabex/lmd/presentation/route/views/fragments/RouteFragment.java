/*
 * Drives the route list and the actions for each order. The order list comes from the local store
 * through RouteViewModel and is kept in orders. Tapping an order's actions stores that order in
 * selectedOrder and opens the actions sheet; picking an action hides the sheet and runs the action
 * on that order. Starting delivery, rescheduling, SMS confirmation and removal each call the
 * backend and, on success, change the Order object and save it locally. Release and cancel go to
 * dialogs that get the order as an argument.
 */
package sa.ixsabex.lmd.presentation.route.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.databinding.FragmentPoolMapBinding;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsActivity;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrderActionsAdapter;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrdersRouteAdapter;
import sa.ixsabex.lmd.presentation.route.views.dialogs.CancelReasonsFragment;
import sa.ixsabex.lmd.presentation.route.views.dialogs.MyDatePickerDialog;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * The agent's route under the pool: the orders under agent_route in the route bottom sheet, and
 * the actions of one order in the actions bottom sheet.
 */
public class RouteFragment extends BaseFragment implements OrdersRouteAdapter.OnOrderActionClickListener, OrderActionsAdapter.OnActionClickListener {

    /**
     * These three fields are not private because RouteFragment_MembersInjector writes them
     * directly.
     */
    @Inject
    RouteViewModel routeViewModel;
    @Inject
    OrdersRouteAdapter adapter;
    @Inject
    OrderActionsAdapter actionsAdapter;
    private FragmentPoolMapBinding binding;
    /**
     * Starts empty and is replaced by each list the store emits; onRemoveCalled searches it.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * The order whose actions sheet was opened last; onActionSelected acts on it.
     */
    private Order selectedOrder;
    private String username;

    @Override
    public void onAttach(@NonNull Context context) {
        performDependencyInjection();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPoolMapBinding.inflate(inflater, container, false);
        binding.setPoolViewModel(routeViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needs a profile saved at login; the same username is used to read the route and to save
        // every status change.
        username = AppPreferenceManager.getInstance().getUserProfile().getUsername();

        adapter.setListener(this);
        binding.routeBottomSheet.routeOrdersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.routeBottomSheet.routeOrdersRecycler.setAdapter(adapter);
        actionsAdapter.setListener(this);
        binding.orderActionsBottomSheet.actionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderActionsBottomSheet.actionsRecycler.setAdapter(actionsAdapter);
        // Kept hidden until onActionClicked fills and shows it.
        binding.orderActionsBottomSheet.getRoot().setVisibility(View.GONE);

        // Each emission replaces both the local list and the adapter's rows, so the rows follow
        // store changes such as removals made here.
        routeViewModel.getRoutedOrder(username).observe(getViewLifecycleOwner(), list -> {
            orders = list;
            adapter.setOrders(list);
        });
        return binding.getRoot();
    }

    @Override
    public void onActionClicked(String status, Order order, String customerName) {
        selectedOrder = order;
        List<Integer> actions = new ArrayList<>();
        // An order only just added to the route waits for the customer's SMS confirmation before
        // its delivery can start.
        if (!status.equalsIgnoreCase("added")) {
            actions.add(R.string.start_delivery);
        }
        // With status "Added" the list is release, reschedule and cancel; with "confirmed" it also
        // has start delivery first, giving four actions.
        actions.add(R.string.release_order);
        actions.add(R.string.reschedule);
        actions.add(R.string.cancel_title);
        actionsAdapter.setActions(actions);
        binding.orderActionsBottomSheet.actionsCustomerName.setText(customerName);
        binding.orderActionsBottomSheet.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionSelected(int action) {
        // The sheet closes for every choice, including an id that matches no branch, which then
        // does nothing more.
        binding.orderActionsBottomSheet.getRoot().setVisibility(View.GONE);
        if (action == R.string.start_delivery) {
            startDelivery(selectedOrder);
        } else if (action == R.string.release_order) {
            showOrderDialog(new ReleaseDailogFragment(), selectedOrder);
        } else if (action == R.string.reschedule) {
            showReschedulePicker(selectedOrder);
        } else if (action == R.string.cancel_title) {
            showOrderDialog(new CancelReasonsFragment(), selectedOrder);
        }
    }

    private void startDelivery(Order order) {
        routeViewModel.startDelivery(order).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    // The local status changes only after the backend accepts the start, and the
                    // details screen gets the order already marked delivering.
                    order.setStatus("delivering");
                    routeViewModel.updateAgentOrderStatus(order, username);
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                    break;
                case ERROR:
                    hideLoading();
                    showToast(response.error);
                    break;
            }
        });
    }

    /**
     * Both dialogs read the order from the "order" argument; the tag is the dialog's simple class
     * name, such as "ReleaseDailogFragment".
     */
    private void showOrderDialog(DialogFragment dialog, Order order) {
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        dialog.setArguments(args);
        dialog.show(getParentFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void showReschedulePicker(Order order) {
        // The picker starts on today and its minimum is set to now, so days before today cannot be
        // picked.
        Calendar today = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1: day 5 of month index 2 gives "05-03-"
        // followed by the year. Locale.ENGLISH keeps the digits ASCII when the app runs in Arabic.
        MyDatePickerDialog picker = new MyDatePickerDialog(requireContext(), 0,
                (view, year, month, dayOfMonth) -> rescheduleOrder(order, String.format(Locale.ENGLISH, "%02d-%02d-%d", dayOfMonth, month + 1, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.setPermanentTitle(getString(R.string.reschedule));
        picker.getDatePicker().setMinDate(today.getTimeInMillis());
        picker.show();
    }

    /**
     * The date is dd-MM-yyyy. Once the backend takes it, the order goes back to the pool as
     * Rescheduled and leaves the route.
     */
    private void rescheduleOrder(Order order, String date) {
        order.setRescheduleDate(date);
        routeViewModel.rescheduleOrder(order).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    // A success without data still updates the order; only the toast is skipped.
                    if (response.data != null) {
                        showToast(response.data.getMessage());
                    }
                    order.setStatus("Rescheduled");
                    routeViewModel.updateAgentOrderStatus(order, username);
                    routeViewModel.removeOrderFromRoute(order);
                    break;
                case ERROR:
                    hideLoading();
                    showToast(response.error);
                    break;
            }
        });
    }

    /**
     * Draws the way to the order on the pool's map, whose navigate button then starts navigation.
     */
    @Override
    public void onNavigateClicked(Order order) {
        // Every PoolOrdersFragment attached to the activity gets the request; with none attached,
        // the tap does nothing.
        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PoolOrdersFragment) {
                ((PoolOrdersFragment) fragment).getOrderClosestRoute(order.getLatitude(), order.getLangitude());
            }
        }
    }

    /**
     * A null answer means the SMS was not sent, and the order stays as it is.
     */
    @Override
    public void onConfirmSmsCalled(Order order) {
        routeViewModel.sendSmsConfirmation(order.getOrderNumber()).observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                showToast(result.getMessage());
                // The order becomes confirmed, with the SMS flag as the string "true" and the send
                // time in epoch milliseconds, and is then saved locally.
                order.setStatus("confirmed");
                order.setSmsConfirmSend("true");
                order.setSendSmsTime(System.currentTimeMillis());
                routeViewModel.updateAgentOrderStatus(order, username);
            }
        });
    }

    @Override
    public void onPhoneCalled(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the agent still places the call,
        // so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onRemoveCalled(String orderNum) {
        // Only the first order with that number is used, and the return stops the search so only
        // one request is made; a number that is not in the last list does nothing.
        for (Order order : orders) {
            if (order.getOrderNumber().equals(orderNum)) {
                routeViewModel.removeOrder(orderNum).observe(getViewLifecycleOwner(), result -> {
                    if (result != null) {
                        showToast(result.getMessage());
                        // The order leaves the local route only when the backend gives an answer;
                        // a null answer leaves it in place.
                        routeViewModel.removeOrderFromRoute(order);
                    }
                });
                return;
            }
        }
    }
}
