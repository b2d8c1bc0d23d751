/*
 * Shows a list of notifications in a RecyclerView, one row per NotificationsResponse, with the
 * notification text and a date turned into display text by AppUtils. The list and Context are
 * fixed at construction. To show new data, the owner builds a new adapter rather than updating
 * this one.
 */
package sa.ixsabex.lmd.presentation.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.databinding.NotificationItemBinding;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<NotificationsResponse> notificationsResponseList;
    private Context context;
    /**
     * Holds only the most recently inflated row; rows are bound from their own itemView, so
     * nothing depends on this field.
     */
    private NotificationItemBinding binding;

    public NotificationAdapter(List<NotificationsResponse> notificationsResponseList, Context context) {
        this.notificationsResponseList = notificationsResponseList;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with its parent for layout parameters but not attached, since
        // RecyclerView attaches it itself.
        binding = NotificationItemBinding.inflate(LayoutInflater.from
                (parent.getContext()), parent, false);
        return new NotificationViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Re-binds the holder's own view rather than using the binding field, which may point at a
        // different row by now.
        NotificationItemBinding binding = NotificationItemBinding.bind(holder.itemView);
        NotificationsResponse responseModel = notificationsResponseList.get(position);
        binding.notificationTextTv.setText(responseModel.getNotificationText());
        // The date string and the pattern "yyyy-MM-dd HH:mm:ss" are both handed to AppUtils,
        // together with the Context that was given at construction.
        binding.dateTv.setText(AppUtils.getFormattedTimeSinceLastUpdate(responseModel.getDate(),
                context, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        // The list given at construction must not be null, or this call throws.
        return notificationsResponseList.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
