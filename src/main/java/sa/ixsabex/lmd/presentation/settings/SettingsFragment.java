/*
 * Sets the action bar title and opens one of two dialogs from its rows; it keeps no settings of
 * its own.
 */
package sa.ixsabex.lmd.presentation.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.databinding.FragmentSettingsBinding;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.notification.NotificationsDurationDialog;

/**
 * Opens the language and the notifications duration dialogs.
 */
public class SettingsFragment extends BaseFragment {

    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // The cast assumes an AppCompatActivity host; the title is set only when that activity has
        // a support action bar.
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(R.string.settings);
        // Each tap shows a new dialog on the parent fragment manager, tagged "language" or
        // "notifications".
        binding.languageTv.setOnClickListener(v ->
                new LanguageDialogFragment().show(getParentFragmentManager(), "language"));
        binding.notificationsTv.setOnClickListener(v ->
                new NotificationsDurationDialog().show(getParentFragmentManager(), "notifications"));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no view after the view is destroyed.
        binding = null;
    }
}
