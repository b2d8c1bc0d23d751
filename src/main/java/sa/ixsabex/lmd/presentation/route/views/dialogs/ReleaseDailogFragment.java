/*
 * Runs the release of one route order. The view model comes from the injected factory, the
 * backend's reasons arrive as radio buttons, the tapped button's text becomes the reason, and the
 * toolbar's Done item sends the release. The order is read from the arguments in onCreate, and
 * RouteFragment.showOrderDialog puts it there. On a successful release the same Order object
 * becomes pending, is saved locally and is taken off the route, and only then does the dialog
 * close.
 */
package sa.ixsabex.lmd.presentation.route.views.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import javax.inject.Inject;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.ReleaseResonModel;
import sa.ixsabex.lmd.databinding.DialogFragmentReleaseOrderBinding;
import sa.ixsabex.lmd.presentation.base.BaseDialogFragment;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseOrderReasonsViewModel;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseViewModelFactory;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * Full-screen dialog that releases the order passed under the "order" argument back to the pool,
 * with a reason chosen from the backend's release reasons.
 */
public class ReleaseDailogFragment extends BaseDialogFragment {

    /**
     * Set through ReleaseDailogFragment_MembersInjector during onAttach, before onCreateView needs
     * it.
     */
    @Inject
    ReleaseViewModelFactory factory;
    private DialogFragmentReleaseOrderBinding binding;
    private ReleaseOrderReasonsViewModel viewModel;
    private Order order;
    /**
     * Null until a reason button is tapped; after that it holds that button's text, and a later
     * tap replaces it.
     */
    private String reason;

    @Override
    public void onAttach(@NonNull Context context) {
        performDependencyInjection();
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // getArguments() is null when the dialog is created without a bundle, so the dialog needs
        // a bundle carrying an Order under "order".
        order = getArguments().getParcelable("order");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentReleaseOrderBinding.inflate(inflater, container, false);
        // The dialog is the owner, so the factory runs once and the same view model is reused for
        // the dialog's lifetime, across rotation too.
        viewModel = new ViewModelProvider(this, factory).get(ReleaseOrderReasonsViewModel.class);
        binding.setReleasOrderReasons(viewModel);
        binding.dialogReleaseOrderTextTitle.setText(String.format(getString(R.string.order_num_id), order.getOrderNumber()));
        setToolbar();
        getReleaseReasons();
        return binding.getRoot();
    }

    private void setToolbar() {
        Toolbar toolbar = binding.dialogReleaseOrderToolbar.toolbar;
        toolbar.setTitle(R.string.release_order);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        // Done is the only menu item, so any menu click means release.
        toolbar.getMenu().add(R.string.done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(item -> {
            releaseOrder();
            return true;
        });
    }

    private void getReleaseReasons() {
        // Observed with the view's lifecycle, so updates stop once the view is destroyed; an ERROR
        // shows the message and adds no buttons.
        viewModel.getReleaseReasons().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    addRadioButtons(response.data);
                    break;
                case ERROR:
                    hideLoading();
                    showToast(response.error);
                    break;
            }
        });
    }

    private void addRadioButtons(List<ReleaseResonModel> reasons) {
        // One button per reason, in the order the backend sent them; the click keeps the reason's
        // text, not its position.
        for (ReleaseResonModel releaseReason : reasons) {
            RadioButton rb = new RadioButton(getContext());
            rb.setText(releaseReason.getReason());
            rb.setOnClickListener(v -> reason = releaseReason.getReason());
            binding.dialogReleaseOrderRecyclerReasons.addView(rb);
        }
    }

    /**
     * Once the backend releases it, the order is pending again in the pool and leaves the route.
     */
    private void releaseOrder() {
        // Checked before the order is touched, so a refused Done leaves the order unchanged.
        if (reason == null) {
            showToast(R.string.fill_reason);
            return;
        }
        order.setReleaseReason(reason);
        // Observed with the fragment itself as owner; each Done tap that passes the check sends a
        // new request with its own observer.
        viewModel.releaseOrder(order).observe(this, response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    showToast(response.data.getMessage());
                    // The local save needs the new status already on the object. Removal and
                    // dismiss happen only on success, so after an error the dialog stays open for
                    // another try.
                    order.setStatus("pending");
                    viewModel.updateAgentOrderStatus(order, AppPreferenceManager.getInstance().getUserProfile().getUsername());
                    viewModel.removeOrderFromRoute(order);
                    dismiss();
                    break;
                case ERROR:
                    hideLoading();
                    showToast(response.error);
                    break;
            }
        });
    }
}
