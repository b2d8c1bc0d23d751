package sa.ixsabex.lmd.presentation.logs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.databinding.DeliverylogitemBinding;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Adapter for delivery log rows with a search filter on order number; the list it shows is
 * replaced by each filter result.
 */
public class DeliveryLogAdapter extends RecyclerView.Adapter<DeliveryLogAdapter.DeliveryLogViewHolder> implements Filterable {
    private List<DeliveryLogResponse> DeliveryLogList;
    // The list the adapter was built with; every search filters this one.
    private final List<DeliveryLogResponse> allDeliveryLogList;
    private DeliverylogitemBinding binding;
    private ValueFilter valueFilter;

    public DeliveryLogAdapter(List<DeliveryLogResponse> data) {
        DeliveryLogList = data;
        allDeliveryLogList = data;
    }


    @NonNull
    @Override
    public DeliveryLogAdapter.DeliveryLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field, but it only holds the most recently inflated row, so binding reads the
        // holder's own view instead.
        binding = DeliverylogitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeliveryLogViewHolder(binding.getRoot());
    }


    class DeliveryLogViewHolder extends RecyclerView.ViewHolder {

        public DeliveryLogViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull DeliveryLogAdapter.DeliveryLogViewHolder holder, int position) {
        // bind to the views of the holder being bound, not the last inflated one
        DeliverylogitemBinding binding = DeliverylogitemBinding.bind(holder.itemView);
        binding.DeliveryTime.setText(AppUtils.getFormattedTimeSinceLastUpdate(DeliveryLogList.get(position).getDeliveryDate(), binding.getRoot().getContext(), "dd/MM/yyyy HH:mm:ss"));
        binding.OrderDetailTop.setText(DeliveryLogList.get(position).getOrderDate());
        binding.OrderDetailDown.setText(DeliveryLogList.get(position).getOrderNumber());
        // A true SLA flag shows the check icon, a false one the error icon; a null flag would fail
        // on unboxing.
        if (DeliveryLogList.get(position).getSla())
            binding.slaIcon.setImageDrawable(binding.getRoot().getResources().getDrawable(R.drawable.chek));
        else
            binding.slaIcon.setImageDrawable(binding.getRoot().getResources().getDrawable(R.drawable.error));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (DeliveryLogList != null) {
            return DeliveryLogList.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every search runs through the same filter.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An empty or null query returns the whole list, with no filtering.
            if (constraint != null && constraint.length() > 0) {
                List<DeliveryLogResponse> filterList = new ArrayList();
                // Filters the whole list the adapter was built with, not the one currently shown,
                // so a shorter query finds again what a longer one left out.
                for (int i = 0; i < allDeliveryLogList.size(); i++) {
                    // A plain substring match that is case-sensitive; a null order number would
                    // throw here.
                    if (allDeliveryLogList.get(i).getOrderNumber().contains(constraint)) {
                        filterList.add(allDeliveryLogList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allDeliveryLogList.size();
                results.values = allDeliveryLogList;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Assumes the results hold an ArrayList; the unfiltered branch passes the adapter's
            // whole list back, so that list must also be an ArrayList.
            DeliveryLogList = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
