/*
 * Shows one row per action id and hands the tapped id back through the listener. RouteFragment
 * registers itself as the listener in onCreateView, before any rows exist, and refills the list
 * through setActions each time an order's actions are opened.
 */
package sa.ixsabex.lmd.presentation.route.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sa.ixsabex.lmd.databinding.ListItemBinding;

/**
 * Lists the actions offered for one route order in the actions bottom sheet. Each action is the
 * string resource id of its label, which is also what the listener gets back.
 */
public class OrderActionsAdapter extends RecyclerView.Adapter<OrderActionsAdapter.ActionViewHolder> {
    List<Integer> actions = new ArrayList<>();
    OnActionClickListener listener;

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        // The click lambda captures this row's id and reads listener only when tapped, so a
        // listener set after binding is still used.
        int action = actions.get(position);
        holder.binding.textListItem.setText(action);
        holder.binding.getRoot().setOnClickListener(v -> listener.onActionSelected(action));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public void setActions(List<Integer> actions) {
        // The caller's list is kept as given, not copied, and every row is rebound; RouteFragment
        // passes three ids for an order still "added" and four otherwise.
        this.actions = actions;
        notifyDataSetChanged();
    }

    public void setListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    static class ActionViewHolder extends RecyclerView.ViewHolder {
        ListItemBinding binding;

        ActionViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnActionClickListener {
        void onActionSelected(int action);
    }
}
