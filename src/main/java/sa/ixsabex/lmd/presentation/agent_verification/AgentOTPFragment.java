/*
 * Verifies an agent with a six-character one-time code through the same validation call the
 * fingerprint path uses, with the fingerprint fields sent empty. A text watcher keeps the field's
 * latest text in TokenInput. The button sends a request only when that text is exactly six
 * characters long. Once a response arrives, success or failure, the button is relabelled with the
 * done string, and a later press finishes the activity. onFingerPrintResponse drives the progress
 * bar, icon and message from each status the LiveData reports.
 */
package sa.ixsabex.lmd.presentation.agent_verification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.databinding.FragmentAgentOTPBinding;
import sa.ixsabex.lmd.presentation.activateSIM.agent_fingerprint.AgentFingerPrintViewModel;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class AgentOTPFragment extends BaseFragment {
    private FragmentAgentOTPBinding binding;
    /**
     * Stays null until the user first types and then always mirrors the field's full text.
     */
    private String TokenInput;
    private AgentFingerPrintViewModel viewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAgentOTPBinding.inflate(getLayoutInflater(), container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(AgentFingerPrintViewModel.class);
        initView();
        return binding.getRoot();
    }
    private void initView() {
        binding.NextTokenBut.setOnClickListener(view -> {
            // The button has two roles, told apart by its label: once it shows the done string, a
            // press closes the activity instead of sending.
            if(getResources().getString(R.string.done).contentEquals(binding.NextTokenBut.getText())){
                    getActivity().finish();
            }else{
                // Input shorter or longer than six characters is ignored without any message.
                if(TokenInput != null && TokenInput.length() == 6){
                    buildAgentFingerPrintRequest();
                }
            }
        });

        binding.txtPinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole current text, not just the change, so this copy
                // stays in step with the field.
                TokenInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.txtPinEntry.setImeOptions(EditorInfo.IME_ACTION_DONE);

    }

    private void FoundLocationProvider(AgentFingerPrintRequestModel AgentFingerPrintRequestModel) {
        if (AppLocationProvider.getInstance().getCurrentLocation() != null) {
            AgentFingerPrintRequestModel.setLocationLatitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLatitude()));
            AgentFingerPrintRequestModel.setLocationLongitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLongitude()));
        }
    }

    private void buildAgentFingerPrintRequest() {
        AgentFingerPrintRequestModel AgentFingerPrintRequestModel = new AgentFingerPrintRequestModel();
        // The OTP route sends the fingerprint fields as empty strings and carries the code in the
        // IAM OTP field.
        AgentFingerPrintRequestModel.setFingerPrintImage("");
        AgentFingerPrintRequestModel.setFingerIndex("");
        AgentFingerPrintRequestModel.setAgentUserId(AppPreferenceManager.getInstance().getUserProfile().getUsername());
        AgentFingerPrintRequestModel.setEaiTransactionId("00");
        AgentFingerPrintRequestModel.setClientIP(AppUtils.getDeviceName());
        AgentFingerPrintRequestModel.setFpDeviceSerial("");
        AgentFingerPrintRequestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
        AgentFingerPrintRequestModel.setUserToken(AppPreferenceManager.getInstance().getAccessToken());
        AgentFingerPrintRequestModel.setIamOtpCode(TokenInput);
        FoundLocationProvider(AgentFingerPrintRequestModel);
        // Each qualifying press makes a new request and adds another observer tied to this view's
        // lifecycle.
        viewModel.AgentFingerPrintValidation(AgentFingerPrintRequestModel).observe(getViewLifecycleOwner(), this::onFingerPrintResponse);
    }

    /**
     * Both a server "ERROR" reply and a failed call end with the done label. After either one, the
     * next press finishes the activity instead of retrying.
     */
    private void onFingerPrintResponse(StatusResponse<AgentFingerPrintResponseModel> responseStatus) {

        switch (responseStatus.status) {
            case LOADING:
                showLoading();
                binding.progressBarWaittingLoading.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                hideLoading();
                binding.progressBarWaittingLoading.setVisibility(View.GONE);
                if (responseStatus.data != null) {
                    // On "success" a done icon is shown and the message line shows the status
                    // text. A status that is neither "success" nor "ERROR" leaves the icon and
                    // button unchanged.
                    if (responseStatus.data.getStatus().equalsIgnoreCase("success")) {
                        binding.ivDone.setImageResource(R.drawable.ic_done);
                        binding.NextTokenBut.setText(getResources().getString(R.string.done));
                        binding.tvMsg.setText(responseStatus.data.getStatus());
                    }else if(responseStatus.data.getStatus().equalsIgnoreCase("ERROR")){
                        hideLoading();
                        binding.ivDone.setImageResource(R.drawable.img_false);
                        binding.tvMsg.setText(responseStatus.data.getErrorMessage());
                        binding.NextTokenBut.setText(getResources().getString(R.string.done));

                    }
                }
                break;
            case ERROR:
                hideLoading();
                binding.progressBarWaittingLoading.setVisibility(View.GONE);
                binding.ivDone.setImageResource(R.drawable.img_false);
                binding.NextTokenBut.setText(getResources().getString(R.string.done));
                // A null error leaves whatever message was shown before.
                if(responseStatus.error!=null) {
                    binding.tvMsg.setText(responseStatus.error);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not hold the destroyed view.
        binding = null;
    }

}
