/*
 * Binds a list of route orders into RecyclerView rows, one AdapterPoolRouteBinding per row, and
 * filters that list by exact order number. setOrders must be called first: it stores the list that
 * rows are drawn from and a copy that the filter searches, and the filter then rewrites the drawn
 * list in place. Each bind fills the row's text, passing it through an Arabic-specific helper when
 * the app language is Arabic. It also builds one line per item group and picks which buttons show
 * from the order status and a stored preference. Button clicks go to the single
 * OnOrderActionClickListener.
 */
package sa.ixsabex.lmd.presentation.route.views.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.franmontiel.localechanger.LocaleChanger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.databinding.AdapterPoolRouteBinding;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class OrdersRouteAdapter extends RecyclerView.Adapter<OrdersRouteAdapter.OrdersRouteViewHolder> implements Filterable {
    /**
     * List the rows are drawn from; it is the very list passed to setOrders, so filtering clears
     * and refills the caller's list as well.
     */
    List<Order> orders;
    /**
     * Copy taken in setOrders; the filter always searches this, so a narrowed list can be widened
     * again.
     */
    List<Order> allOrders;
    /**
     * Order of the row bound most recently; it is overwritten on every bind and read only inside
     * onBindViewHolder.
     */
    Order order;
    /**
     * Two fixed decimals with no forced integer digit: 3.456 gives "3.46" and 0.5 gives ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * Receives every button click; it is used without a null check, so it must be set before any
     * row is tapped.
     */
    OnOrderActionClickListener listener;

    @NonNull
    @Override
    public OrdersRouteAdapter.OrdersRouteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        AdapterPoolRouteBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_pool_route, viewGroup, false);
        return new OrdersRouteAdapter.OrdersRouteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrdersRouteViewHolder holder, int position) {

        order = orders.get(position);


        holder.binding.setOrder(order);
        if (!TextUtils.isEmpty(order.getPaymentMethod())) {
            holder.binding.paymentType.setText(order.getPaymentMethod());
        }
        // Only method "COD" (any case) shows the price plus the currency label; every other
        // non-empty method shows "0", and an empty method leaves the field as it was.
        if (!TextUtils.isEmpty(order.getPaymentMethod())) {
            if (order.getPaymentMethod().equalsIgnoreCase("COD")) {
                holder.binding.collectionAmount.setText(order.getPrice()+" "+holder.binding.getRoot().getContext().getResources().getString(R.string.sar_currency));
            }else {
                holder.binding.collectionAmount.setText("0");
            }
        }

        List<OrderItem> tempItems = new ArrayList<>();
        String orderNumId = String.format(holder.binding.getRoot().getContext().getResources().getString(R.string.order_num_id), order.getOrderNumber());
        Map<String, Integer> itemsChartMap = new HashMap<>();

        // For the Arabic locale each text is passed through AppUtils.validateArabicNumber before
        // display; otherwise the same texts are set as built.
        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            holder.binding.adapterPoolRouteTxtOrderedDuration.setText(AppUtils.validateArabicNumber(holder.binding.getRoot().getContext(), holder.binding.getRoot().getContext().getResources().getString(R.string.ordered) + " " + order.getOrderAging()));
            holder.binding.adapterPoolRouteTextOrderId.setText(AppUtils.validateArabicNumber(holder.binding.getRoot().getContext(), orderNumId));
            holder.binding.price.setText(AppUtils.validateArabicNumber(holder.binding.getRoot().getContext(), order.getPrice() + ""));
            holder.binding.adapterPoolRouteTxtDistance.setText(AppUtils.validateArabicNumber(holder.binding.getRoot().getContext(), df.format(orders.get(position).getDistances()) + " " + holder.binding.getRoot().getContext().getResources().getString(R.string.km)));

        } else {
            holder.binding.adapterPoolRouteTxtOrderedDuration.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.ordered) + " " + order.getOrderAging());
            holder.binding.adapterPoolRouteTextOrderId.setText(orderNumId);
            holder.binding.price.setText(order.getPrice() + "");
            holder.binding.adapterPoolRouteTxtDistance.setText(df.format(orders.get(position).getDistances()) + " " + holder.binding.getRoot().getContext().getResources().getString(R.string.km));

        }


        // tempItems is a working copy of the items; counted entries are removed from it, and the
        // counting loop below stops once it is empty.
        tempItems.addAll(orders.get(position).getItems());

        // These are separate ifs over distinct values, so at most one matches; a status outside
        // the five leaves the label unchanged, and "delivered" is shown as literal text rather
        // than a string resource.
        if (order.getStatus().equalsIgnoreCase("added")) {
            holder.binding.adapterPoolRouteTxtStatus.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.added));
        }

        if (order.getStatus().equalsIgnoreCase("confirmed")) {
            holder.binding.adapterPoolRouteTxtStatus.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.stconfirmed));
        }

        if (order.getStatus().equalsIgnoreCase("dispatched")) {
            holder.binding.adapterPoolRouteTxtStatus.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.dispatched));
        }

        if (order.getStatus().equalsIgnoreCase("delivering")) {
            holder.binding.adapterPoolRouteTxtStatus.setText(holder.binding.getRoot().getContext().getResources().getString(R.string.delivering));
        }


        if (order.getStatus().equalsIgnoreCase("delivered")) {
            holder.binding.adapterPoolRouteTxtStatus.setText("delivered");
        }


        // Cleared first because holders are recycled and would otherwise keep the previous order's
        // item lines.
        holder.binding.adapterPoolRouteItemsContainer.removeAllViews();
        // Count items per SKU, keyed by item title
        for (OrderItem orderItem : orders.get(position).getItems()) {
            // Once tempItems is empty every item has been counted, so the counting stops and the
            // rest of the bind still runs.
            if (tempItems.isEmpty())
                break;
            // Matches are counted by SKU but stored under the title: items with SKUs A, A, B
            // titled X, X, Y give X→2 and Y→1, and a repeated SKU is recounted and stores the same
            // value again.
            int count = 0;
            for (int i = 0; i < orders.get(position).getItems().size(); i++) {

                if (orderItem.getItemSKU().equalsIgnoreCase(orders.get(position).getItems().get(i).getItemSKU())) {
                    count++;
                    itemsChartMap.put(orderItem.getTitle(), count);
                    tempItems.remove(orderItem);
                }
            }
        }

        // HashMap iteration order is unspecified, so item lines need not follow the order of the
        // items; each line is a space, the sim_Count text, the count, a dotted leader and the
        // title.
        for (String key : itemsChartMap.keySet()) {
            TextView textViewDynamic = new TextView(holder.binding.getRoot().getContext());
            String mapText = " " + holder.binding.getRoot().getContext().getResources().getString(R.string.sim_Count) +
                    itemsChartMap.get(key)
                    + "........................ " + key;
            textViewDynamic.setText(mapText);
            textViewDynamic.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.light_gray));
            textViewDynamic.setGravity(2);
            holder.binding.adapterPoolRouteItemsContainer.addView(textViewDynamic);

        }

        // Status "added" shows only the SMS button, any other status shows call and navigate
        // instead, and the timer is hidden in both cases.
        if (orders.get(position).getStatus().equalsIgnoreCase("added")) {
            holder.binding.adapterPoolRouteTimer.setVisibility(View.GONE);
            holder.binding.adapterPoolRouteButtonSms.setVisibility(View.VISIBLE);
            holder.binding.adapterPoolRouteButtonCall.setVisibility(View.GONE);
            holder.binding.btnNavigate.setVisibility(View.GONE);

        } else {
            holder.binding.adapterPoolRouteTimer.setVisibility(View.GONE);
            holder.binding.adapterPoolRouteButtonSms.setVisibility(View.GONE);
            holder.binding.adapterPoolRouteButtonCall.setVisibility(View.VISIBLE);
            holder.binding.btnNavigate.setVisibility(View.VISIBLE);

        }


        // Handlers call orders.get(position) when tapped, not when bound, so they read whatever
        // the list holds at that index at click time.
        holder.binding.adapterPoolRouteButtonActions.setOnClickListener(
                v -> listener.onActionClicked(orders.get(position).getStatus(),
                        orders.get(position),
                        orders.get(position).getCustomerFirstName()));


        // The remove button is shown only when the stored remove-order preference is on; its click
        // handler is set either way.
        if (AppPreferenceManager.getInstance().getRemoveOrder()) {
            holder.binding.adapterPoolRouteButtonRemove.setVisibility(View.VISIBLE);
        } else {
            holder.binding.adapterPoolRouteButtonRemove.setVisibility(View.GONE);

        }

        holder.binding.adapterPoolRouteButtonRemove.setOnClickListener(
                v -> listener.onRemoveCalled(orders.get(position).getOrderNumber()));


        holder.binding.btnNavigate.setOnClickListener(
                v -> listener.onNavigateClicked(orders.get(position)));

        holder.binding.adapterPoolRouteButtonSms.setOnClickListener(
                v -> listener.onConfirmSmsCalled(orders.get(position)));

        holder.binding.adapterPoolRouteButtonCall.setOnClickListener(
                v -> listener.onPhoneCalled(orders.get(position).getCustomerPhoneNumber()));


        // Applies pending data-binding updates now rather than on the next frame, so the row is
        // complete before it is laid out.
        holder.binding.executePendingBindings();


    }

    @Override
    public int getItemCount() {
        // Zero until setOrders is first called.
        if (orders == null)
            return 0;
        return orders.size();
    }

    /**
     * Keeps the given list itself for display and a copy for filtering, then redraws every row; a
     * null list throws when copied.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
        this.allOrders = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public void setListener(OnOrderActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views directly.
     */
    class OrdersRouteViewHolder extends RecyclerView.ViewHolder {
        AdapterPoolRouteBinding binding;


        public OrdersRouteViewHolder(AdapterPoolRouteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks for the row buttons; each gets the whole order or just the field it needs, such as
     * the phone or the order number.
     */
    public interface OnOrderActionClickListener {
        void onActionClicked(String status, Order order, String customerName);

        void onNavigateClicked(Order order);

        void onConfirmSmsCalled(Order order);

        void onPhoneCalled(String phone);

        void onRemoveCalled(String orderNum);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads allOrders, so setOrders must have run
        // before filtering.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // android.widget.Filter runs this on a worker thread; results go into a fresh list
                // so the displayed list is not touched here.
                List<Order> filterdList = new ArrayList<>();
                // Matching is exact, not prefix or substring: input " ABC12 " becomes "abc12" and
                // keeps only orders whose lower-cased number equals it, while empty input restores
                // every order.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                if (filterPattern.isEmpty()) {
                    filterdList.addAll(allOrders);
                } else {
                    for (Order order : allOrders) {
                        if (order.getOrderNumber().toLowerCase().equals(filterPattern)) {
                            filterdList.add(order);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterdList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread and replaces the shown list's content in place with the
                // results before redrawing all rows.
                orders.clear();
                orders.addAll((List) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}
