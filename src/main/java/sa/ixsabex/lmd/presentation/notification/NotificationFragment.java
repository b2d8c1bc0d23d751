/*
 * Shows the agent's notifications in a fragment hosted by MainActivity, with its own toolbar,
 * profile picture, count and back button. onCreateView inflates the layout, swaps in the
 * fragment's toolbar and sets up the RecyclerView. onActivityCreated then asks
 * NotificationViewModel for the list, using the duration stored in preferences, and observes the
 * reply. Each reply goes through processResponse, which drives the progress indicator and, on
 * success, replaces the adapter and the count shown in the toolbar. The binding is shared by all
 * of these and is cleared in onDestroyView.
 */
package sa.ixsabex.lmd.presentation.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import sa.ixsabex.lmd.data.notification.model.NotificationsRequest;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.FragmentNotificationBinding;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.base.BaseView;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class NotificationFragment extends BaseFragment implements BaseView {

    private FragmentNotificationBinding binding;
    /**
     * Null until the first successful reply arrives, so the list starts out with no adapter.
     */
    private NotificationAdapter notificationAdapter;
    Toolbar notification_toolbar;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(getLayoutInflater());
        notification_toolbar = binding.toolbar.notificationToolbar;
        // The casts need the host to be MainActivity; any other host throws ClassCastException.
        // The activity's action bar is hidden and replaced by this fragment's toolbar only when
        // one is present.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().hide();
            ((MainActivity) getActivity()).setSupportActionBar(notification_toolbar);
        }
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                linearLayoutManager.getOrientation());
        binding.notificationRv.setLayoutManager(linearLayoutManager);
        binding.notificationRv.addItemDecoration(dividerItemDecoration);
        binding.notificationRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter is still null here, so no rows are shown until updateNotificationList
        // installs a real one.
        binding.notificationRv.setAdapter(notificationAdapter);

        /** Profile Pic*/
        Glide.with(getActivity())
                .load(AppPreferenceManager.getInstance().getProfileImg())
                .into(binding.toolbar.agentIv);

        RotateBackImg();
        onBackClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing starts here, after the view exists, because the observer's lifecycle owner is
        // the view's.
        observeViewModel();
    }

    private void observeViewModel() {
        NotificationViewModel notificationViewModel = new ViewModelProvider(this)
                .get(NotificationViewModel.class);

        // The stored notification setting becomes the request's duration, so changing that
        // preference changes which notifications are fetched.
        int notificationDuration = AppPreferenceManager.getInstance().getNotificationSetting();
        NotificationsRequest notificationsRequest = new NotificationsRequest();
        notificationsRequest.setDuration(notificationDuration);

        // Observed with the view's lifecycle as owner, so no update arrives after onDestroyView has
        // set binding to null.
        notificationViewModel.getNotificationListObserver(notificationsRequest).observe
                (getViewLifecycleOwner(), response -> processResponse(response));
    }

    private void processResponse(StatusResponse<List<NotificationsResponse>> statusResponse) {
        // LOADING shows the indicator; SUCCESS and ERROR both hide it before handling their
        // result.
        switch (statusResponse.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS: {
                hideLoading();
                updateNotificationList(statusResponse.data);
                break;
            }
            case ERROR:
                hideLoading();
                // An error reply without a message only hides the indicator and shows nothing.
                if (statusResponse.error != null) {
                    showToast(statusResponse.error);
                }
                break;
        }
    }

    public void onBackClick() {
        binding.toolbar.notificationBackBtn.setOnClickListener(v -> {
            // Returning home starts MainActivity with CLEAR_TOP, which removes activities stacked
            // above an existing MainActivity instead of adding another copy on top.
            Intent homeIntent = new Intent(getActivity(), MainActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        });
    }

    private void updateNotificationList(List<NotificationsResponse> notificationsResponseList) {
        // The toolbar subtitle shows the count as a number; for example, a reply with 3
        // notifications sets it to "3".
        binding.toolbar.toolbarsubTitle.setText(String.valueOf(notificationsResponseList.size()));
        // A fresh adapter is built for every successful reply instead of updating the old one, so
        // each result fully replaces the previous list.
        notificationAdapter = new NotificationAdapter(notificationsResponseList, getActivity());
        binding.notificationRv.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServerError(GenerericResponseModel body) {
        // A null message from AppUtils means nothing is shown; otherwise the message is computed
        // again and shown in a short Snackbar.
        if (AppUtils.HandlErrorMsg(body) != null) {
            Snackbar.make(binding.getRoot(), AppUtils.HandlErrorMsg(body), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            binding.progressIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the content
            // does not shift when loading ends.
            binding.progressIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public void RotateBackImg() {
        if (LocaleChanger.getLocale().getLanguage().equals("ar")) {
            //Flipping the view if Locale Equals Arabic to reflects according to the Language
            binding.toolbar.notificationBackBtn.setRotation(180);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be freed; later use of binding before
        // onCreateView runs again would throw.
        binding = null;
    }
}
