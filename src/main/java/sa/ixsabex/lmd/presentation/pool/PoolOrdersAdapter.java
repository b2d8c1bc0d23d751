/*
 * Lists orders from the order pool in a RecyclerView and lets the user add one to their route
 * through the OnOrderCickItem callback. The owner supplies or replaces the list through
 * updatePoolOrderData and may empty it with clearData; until the first update there are no rows.
 * Each row shows the customer's first name, order number, distance, aging and item count. For
 * Arabic locales, each of the last four texts is passed through AppUtils.validateArabicNumber
 * before it is shown.
 */
package sa.ixsabex.lmd.presentation.pool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.databinding.FragmentPoolOrdersListItemBinding;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class PoolOrdersAdapter extends RecyclerView.Adapter<PoolOrdersAdapter.PoolOrdersViewHolder> {

    private List<Order> ordersList;
    private OnOrderCickItem onOrderCickItem;
    /**
     * Holds only the last inflated row; onBindViewHolder binds each holder's own view, so no logic
     * relies on this field.
     */
    private FragmentPoolOrdersListItemBinding binding;

    public PoolOrdersAdapter(OnOrderCickItem onOrderCickItem) {
        this.onOrderCickItem = onOrderCickItem;
    }

    public void updatePoolOrderData(List<Order> order) {
        // The given list is kept by reference, not copied, so later changes by the caller or by
        // clearData affect both.
        ordersList = order;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PoolOrdersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = FragmentPoolOrdersListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PoolOrdersViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull PoolOrdersViewHolder holder, int position) {
        FragmentPoolOrdersListItemBinding binding = FragmentPoolOrdersListItemBinding.bind(holder.itemView);
        // Marking the holder non-recyclable keeps it out of the recycle pool, so scrolling creates
        // new rows rather than rebinding old ones with another order's data.
        holder.setIsRecyclable(false);
        Order order = ordersList.get(position);
        binding.customerNameTxtview.setText(order.getCustomerFirstName());

        // The locale is read on every bind, so a language change shows up in rows bound
        // afterwards.
        if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
            // For example, order number 57 becomes " # 57" before AppUtils.validateArabicNumber is
            // applied to the whole text.
            binding.orderNumber.setText(AppUtils.validateArabicNumber(" # " + order.getOrderNumber()));
            binding.distance.setText(AppUtils.validateArabicNumber(order.getDistances() + " " +
                    binding.getRoot().getResources().getString(R.string.km)));
            binding.orderAging.setText(AppUtils.validateArabicNumber(binding.getRoot()
                    .getResources().getString(R.string.ordered) + " " + order.getOrderAging()));
            // The item count is the size of the order's item list; for example, 2 items gives "2 "
            // followed by the items_in_order string.
            binding.orderItems.setText(AppUtils.validateArabicNumber(order.getItems().size() + " " +
                    binding.getRoot().getResources().getString(R.string.items_in_order)));
        } else {
            binding.orderNumber.setText(" # " + order.getOrderNumber());
            binding.distance.setText(order.getDistances() + " " +
                    binding.getRoot().getResources().getString(R.string.km));
            binding.orderAging.setText(binding.getRoot()
                    .getResources().getString(R.string.ordered) + " " + order.getOrderAging());
            binding.orderItems.setText(order.getItems().size() + " " +
                    binding.getRoot().getResources().getString(R.string.items_in_order));
        }

        // The lambda captures this row's order, so the callback receives the order that was shown
        // when the button was pressed.
        binding.addToRouteBtn.setOnClickListener(v -> onOrderCickItem.addOrderToRoute(order));
    }

    @Override
    public int getItemCount() {
        // Before the first updatePoolOrderData call the list is null, and the adapter reports zero
        // rows.
        if (ordersList != null) {
            return ordersList.size();
        } else {
            return 0;
        }
    }

    public void clearData() {
        // Clearing empties the caller's own list object; nothing happens while no list has been
        // set.
        if (ordersList != null) {
            ordersList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnOrderCickItem {
        void addOrderToRoute(Order order);
    }

    public class PoolOrdersViewHolder extends RecyclerView.ViewHolder {

        public PoolOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
