/*
 * Shows the driver's delivery log as a searchable list and the agent's points in the toolbar.
 * onCreateView inflates the layout, takes the toolbar views and sets up the list, toolbar and back
 * button. onActivityCreated then gets the view model and observes two LiveData streams with the
 * view's lifecycle as owner. Each successful list reply builds a new DeliveryLogAdapter and keeps
 * the list in oreginalList. The search box uses that list: empty text rebuilds the adapter from
 * it, and other text goes to the adapter's filter.
 */
package sa.ixsabex.lmd.presentation.logs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.data.firebase.models.AgentInfo;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.FragmentLogsBinding;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.base.BaseView;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class LogsFragment extends BaseFragment implements BaseView {
    private DeliveryLogViewModel deliveryLogViewModel;
    private DeliveryLogAdapter deliveryLogAdapter;
    private FragmentLogsBinding binding;
    /**
     * Views from the included toolbar layout, set in onCreateView before initViews, which needs
     * backBut and profileImg.
     */
    Toolbar toolbar;
    CircleImageView profileImg;
    ImageView backBut;
    TextView pointTextView;

    /**
     * The last list a successful load delivered; null until then. The search box rebuilds or
     * filters from it.
     */
    List<DeliveryLogResponse> oreginalList;

    public static LogsFragment newInstance() {
        return new LogsFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLogsBinding.inflate(getLayoutInflater(), container, false);
        // These must be set before initViews runs, since RotateBackImg and onBackClick use backBut
        // at once.
        toolbar = binding.logsToolbarLayout.appToolbar;
        profileImg = binding.logsToolbarLayout.CloseImageView;
        backBut = binding.logsToolbarLayout.butBackToolbar;
        pointTextView = binding.logsToolbarLayout.deliverLogPoint;
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true);
        RotateBackImg();
        onBackClick();
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(getActivity());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), verticalLayoutmanager.getOrientation());
        binding.logsRv.setLayoutManager(verticalLayoutmanager);
        binding.logsRv.addItemDecoration(mDividerItemDecoration);
        binding.logsRv.setItemAnimator(new DefaultItemAnimator());
        // No adapter exists yet at this point; updateDeliveryLogList sets one when the first
        // successful reply arrives.
        binding.logsRv.setAdapter(deliveryLogAdapter);
        // Swaps the activity's bar for this fragment's toolbar, and only when the activity has a
        // support action bar.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().hide();
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        }
        Glide.with(getActivity())
                .load(getProfileImgUrl()).into(profileImg);

    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).getSupportActionBar().show();
        onDetach();
    }


    public String getProfileImgUrl() {
        return AppPreferenceManager.getInstance().getProfileImg();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: observeAgentPoint is given the deliveryLogViewModel field, which
        // observeViewModel sets.
        observeViewModel();
        observeAgentPoint(deliveryLogViewModel);
    }

    private void observeViewModel() {
        // Scoped to this fragment, so the same view model comes back while the fragment lives,
        // including across a configuration change.
        deliveryLogViewModel = new ViewModelProvider(this).get(DeliveryLogViewModel.class);
        // Observed with the view's lifecycle as owner, so a reply that arrives after the view is
        // gone is not handled and each new view has its one observer.
        deliveryLogViewModel.getDeliveryLogListObserver("10").observe(getViewLifecycleOwner(), listResponse -> {
            processResponse(listResponse);
        });
    }

    private void observeAgentPoint(DeliveryLogViewModel deliveryLogViewModel) {
        // The stored username is encoded for the Firebase lookup; if encoding gives null, no
        // points are requested and the text stays as the layout set it.
        String firebaseDriverUserName = AppUtils.fireBaseDriverUserNameEnconding(AppPreferenceManager.getInstance().getUserProfile().getUsername());
        if (firebaseDriverUserName != null)
            deliveryLogViewModel.getAgentInfo(firebaseDriverUserName).observe(getViewLifecycleOwner(), new Observer<AgentInfo>() {
                @Override
                public void onChanged(AgentInfo agentInfo) {
                    // A null AgentInfo leaves the last shown points in place.
                    if (agentInfo != null) {
                        pointTextView.setText(String.valueOf(agentInfo.getPoints()));
                    }
                }
            });
    }


    private void processResponse(StatusResponse<List<DeliveryLogResponse>> listResponse) {
        switch (listResponse.status) {
            case ERROR:
                setLoadingIndicator(false);
                showToast(listResponse.error);
                break;
            case LOADING:
                setLoadingIndicator(true);
                break;
            case SUCCESS:
                // Both the adapter and oreginalList hold the same list object, so the search later
                // filters exactly what was loaded.
                updateDeliveryLogList(listResponse.data);
                oreginalList = listResponse.data;
                setLoadingIndicator(false);
                break;
        }
    }


    private void updateDeliveryLogList(List<DeliveryLogResponse> items) {
        if (binding.logsRv != null) {
            // A new adapter each time drops any filter in effect, and later searches go to this
            // new one.
            deliveryLogAdapter = new DeliveryLogAdapter(items);
            binding.logsRv.setAdapter(deliveryLogAdapter);
            deliveryLogAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onServerError(GenerericResponseModel generericResponseModel) {

        Snackbar.make(binding.getRoot(), "", Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void setLoadingIndicator(boolean isLoading) {
        if (isLoading) {
            // Shown while the reply has LOADING status; ERROR and SUCCESS hide it again.
            binding.progressIndicator.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the indicator's space in the layout, so the list does not shift.
            binding.progressIndicator.setVisibility(View.INVISIBLE); /* hide loading indicator*/
        }
    }

    public void RotateBackImg() {
        // In Arabic the layout runs right to left, so the back arrow is turned 180 degrees to
        // point the other way.
        if (LocaleChanger.getLocale().getLanguage().equals("ar")) {
            backBut.setRotation(180);
        }
    }

    public void onBackClick() {
        backBut.setOnClickListener(v -> {
            /* navigate to main activity */
            Intent mainIntent = new Intent(getActivity(), MainActivity.class);
            // With CLEAR_TOP, any activities above an existing MainActivity in its task are
            // finished, so back does not return here.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.delivery_log_search, menu);

        final SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_Delivery_LOG_Order_Num));
        searchView.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submit itself; filtering is done as
                // the text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query rebuilds the adapter from the loaded list.
                if (newText.isEmpty()) {
                    // If no load has succeeded yet, the new adapter gets null and shows no rows,
                    // because getItemCount returns 0 for a null list.
                    updateDeliveryLogList(oreginalList);

                } else if (oreginalList != null) {
                    // Before the first successful load, or after a load error, there is no list
                    // (nor adapter) to search.
                    deliveryLogAdapter.getFilter().filter(newText);
                }
                // False lets the SearchView go on with its own handling of the change.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here because the views it holds belong to the destroyed view; a new binding is
        // made in the next onCreateView.
        binding = null;
    }
}
