/*
 * Dialog for picking a notification window of 1, 7 or 30 days. It stores the choice in
 * AppPreferenceManager and has MainActivity show the notification list again. When the view is
 * built, the stored setting checks the matching button.
 */
package sa.ixsabex.lmd.presentation.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import sa.ixsabex.lmd.databinding.DialogfragmentNotificationsBinding;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * Chooses how many days of notifications are listed, then shows them again.
 */
public class NotificationsDurationDialog extends DialogFragment {

    private DialogfragmentNotificationsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogfragmentNotificationsBinding.inflate(inflater, container, false);
        // A stored value other than 1, 7 or 30 leaves all three buttons unchecked.
        int duration = AppPreferenceManager.getInstance().getNotificationSetting();
        binding.dayBtn.setChecked(duration == 1);
        binding.weekBtn.setChecked(duration == 7);
        binding.monthBtn.setChecked(duration == 30);
        binding.dayBtn.setOnClickListener(v -> setDuration(1));
        binding.weekBtn.setOnClickListener(v -> setDuration(7));
        binding.monthBtn.setOnClickListener(v -> setDuration(30));
        return binding.getRoot();
    }

    private void setDuration(int days) {
        AppPreferenceManager.getInstance().setNotificationSetting(days);
        // The value is saved first, then the dialog dismisses and the host stacks a new list.
        // requireActivity is cast to MainActivity, so showing this dialog from any other activity
        // throws ClassCastException.
        dismiss();
        ((MainActivity) requireActivity()).openNotifications();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed views alive after onDestroyView.
        binding = null;
    }
}
