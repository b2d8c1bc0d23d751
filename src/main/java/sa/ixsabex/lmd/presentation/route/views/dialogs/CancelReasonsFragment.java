/*
 * Full-screen dialog that cancels the order passed in its arguments under the key "order". On open
 * it asks CancelReasonsViewModel for the reasons and turns each into a radio button. The cancel
 * button requires a chosen reason and a non-blank comment before it sends the reason id and
 * comment to the view model. Both requests report loading, success and error through one shared
 * progress dialog. Code "200" also removes the order from the driver's route and lowers
 * PoolOrdersFragment.simItemsInRoute, "608" shows the returned message, and either of these or an
 * error closes the dialog.
 */
package sa.ixsabex.lmd.presentation.route.views.dialogs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.cancelReasons.CancelReason;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.databinding.FragmentCancelReasonsBinding;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.route.viewmodel.CancelReasonsViewModel;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.presentation.utils.CommonUtils;

public class CancelReasonsFragment extends DialogFragment {

    FragmentCancelReasonsBinding binding;
    CancelReasonsViewModel viewModel;
    private ProgressDialog mProgressDialog;
    private Order order;
    /**
     * Id of the last reason button clicked; -1 until one is clicked.
     */
    private int reasonId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        //Sets the full screen dialog theme
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // Needs arguments holding a Parcelable under "order"; without arguments getArguments()
        // returns null and this throws.
        order = getArguments().getParcelable("order");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCancelReasonsBinding.inflate(LayoutInflater.from(getContext()));
        setHasOptionsMenu(true);
        // Scoped to this fragment, so a rebuilt view gets the same view model for as long as the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(CancelReasonsViewModel.class);
        // The binding and view model must exist before these calls, which use them.
        getCancelReasons();
        setToolbar();
        initClickListener();
        return binding.getRoot();
    }

    private void setToolbar() {
        binding.toolbar.setTitle(R.string.cancel_title);
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_close_24dp));
        binding.toolbar.setNavigationOnClickListener(v -> CancelReasonsFragment.this.dismiss());

    }

    private void getCancelReasons() {

        // Observed with the dialog's view as lifecycle owner, so the observer goes when the
        // dialog closes.
        viewModel.getCancelReasons().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    // Each successful result appends its reasons to the group.
                    addRadioButtons(response.data);
                    break;
                case ERROR:
                    hideLoading();
                    if (response.error != null)
                        Toast.makeText(getContext(), response.error, Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void addRadioButtons(List<CancelReason> data) {
        binding.rgCancelReasons.setOrientation(RadioGroup.VERTICAL);
        // Each button's view id is its reason id, so the group's checked id matches the chosen
        // reason; the click also stores the id in reasonId, which is the value submitted.
        for (CancelReason reason : data) {
            RadioButton rb = new RadioButton(getContext());
            rb.setId(reason.getReasonId());
            rb.setText(reason.getReason());
            rb.setOnClickListener(v -> {
                reasonId = reason.getReasonId();

            });
            binding.rgCancelReasons.addView(rb);
        }
    }

    private void showLoading() {
        // Cancels any dialog still showing first, so a second LOADING state replaces the dialog
        // instead of stacking another.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
    }

    private void hideLoading() {
        // mProgressDialog is null before the first load, hence the check.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    private void submitCancle() {
        String comment = binding.etComment.getText().toString().trim();
        // Observed with the fragment as lifecycle owner; the reasonId sent is the one stored by
        // the last radio click.
        viewModel.cancelOrder(order, reasonId, comment).observe(this, response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    // The break here leaves the whole switch, so after code "200" the "608" check
                    // is never reached.
                    if (response.data.getCode().equals("200")) {
                        String encodedDriverUserName = AppUtils.fireBaseDriverUserNameEnconding(AppPreferenceManager.getInstance().getUserProfile().getUsername());
                        viewModel.removeOrderFromRoute(order, encodedDriverUserName);
                        PoolOrdersFragment.simItemsInRoute--;
                        dismiss();
                        break;
                    }

                    // Code "608" shows the returned message and closes; any other code keeps the
                    // dialog open and shows nothing.
                    if (response.data.getCode().equals("608")) {
                        Toast.makeText(getContext(), response.data.getMessage(), Toast.LENGTH_LONG).show();
                        dismiss();
                    }
                    break;
                case ERROR:
                    hideLoading();
                    if (response.error != null) {
                        Toast.makeText(getContext(), response.error, Toast.LENGTH_LONG).show();
                    }
                    // An error closes the dialog even when no error text came back.
                    dismiss();
                    break;
            }
        });
    }

    private void initClickListener() {
        binding.cancelOrderNow.setOnClickListener(v -> {
            // A reason must be checked; the group reports View.NO_ID when none is.
            if (binding.rgCancelReasons.getCheckedRadioButtonId() == View.NO_ID) {
                Toast.makeText(getActivity(), getResources().getString(R.string.fill_reason), Toast.LENGTH_LONG).show();
                return;
            }

            // A comment is required. It is trimmed as the submitted text is, so blanks alone are
            // rejected.
            if (binding.etComment.getText().toString().trim().isEmpty()) {
                binding.etComment.setError(getResources().getString(R.string.fill_reason));
                return;
            }

            submitCancle();
        });

    }
}
