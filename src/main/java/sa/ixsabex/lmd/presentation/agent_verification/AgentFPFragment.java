/*
 * Sends a captured agent fingerprint for server validation and passes the outcome back through a
 * shared scan view model. Both view models are scoped to the activity, so the scanning screen and
 * this fragment share their state. When validatedFingerPrintImage emits,
 * buildAgentFingerPrintRequest fills a request from that image, the shared finger index and device
 * serial, the stored user name and token, the locale and any current location. It then observes
 * the validation LiveData. AgentFingerPrintStatus turns each status into loading UI and posts one
 * of the shared model's events.
 */
package sa.ixsabex.lmd.presentation.agent_verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.databinding.FragmentAgentFPBinding;
import sa.ixsabex.lmd.presentation.activateSIM.agent_fingerprint.AgentFingerPrintViewModel;
import sa.ixsabex.lmd.presentation.base.BaseFragment;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.ib_scan.IBScanViewModel;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class AgentFPFragment extends BaseFragment {

    private FragmentAgentFPBinding binding;
    private IBScanViewModel ibScanViewModel;
    private AgentFingerPrintViewModel agentFingerPrintViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         binding = FragmentAgentFPBinding.inflate(getLayoutInflater(), container, false);
         ibScanViewModel = new ViewModelProvider(requireActivity()).get(IBScanViewModel.class);
         agentFingerPrintViewModel = new ViewModelProvider(requireActivity()).get(AgentFingerPrintViewModel.class);
         // The observer is tied to this view's lifecycle, and every image the shared model emits
         // starts a new validation request.
         ibScanViewModel.validatedFingerPrintImage.observe(getViewLifecycleOwner(), s -> buildAgentFingerPrintRequest(s));
        return binding.getRoot();
    }

    /**
     * A SUCCESS with null data, or with a status that is neither "success" nor "ERROR", only hides
     * the loading indicator and posts no event.
     */
    private void AgentFingerPrintStatus(StatusResponse<AgentFingerPrintResponseModel> responseStatus) {

        switch (responseStatus.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                if (responseStatus.data != null) {
                    if (responseStatus.data.getStatus().equalsIgnoreCase("success")) {
                        // The success event carries the server's status string, and listeners on
                        // the shared model react to it.
                        ibScanViewModel.onAgentFingerPrintSuccess.postValue(responseStatus.data.getStatus());
                    }else if(responseStatus.data.getStatus().equalsIgnoreCase("ERROR")){
                        // A retry flag of "true" posts the retry message; "false" goes to the
                        // refused-retry event.
                        if(responseStatus.data.getRetryFlag().equalsIgnoreCase("true")){
                            ibScanViewModel.FingerPrintRetryTrue.postValue(responseStatus.data.getErrorMessage());
                        }
                        if(responseStatus.data.getRetryFlag().equalsIgnoreCase("false")){
                            ibScanViewModel.FingerPrintRetryFlagFalse.postValue(responseStatus.data.getErrorMessage());

                        }
                    }
                }
                break;
            case ERROR:
                hideLoading();
                // A failed call, as opposed to a server "ERROR" reply, posts the error text to a
                // separate event.
                ibScanViewModel.FingerPrintError.postValue(responseStatus.error);
                break;
        }
    }

    private void buildAgentFingerPrintRequest(String validatedFingerPrintImage) {
        AgentFingerPrintRequestModel AgentFingerPrintRequestModel = new AgentFingerPrintRequestModel();
        AgentFingerPrintRequestModel.setFingerPrintImage(validatedFingerPrintImage);
        // The arithmetic runs before the string concatenation, so an index of 2 is sent as "3".
        AgentFingerPrintRequestModel.setFingerIndex(ibScanViewModel.fingerPrintIndex + 1 + "");
        AgentFingerPrintRequestModel.setAgentUserId(AppPreferenceManager.getInstance().getUserProfile().getUsername());
        AgentFingerPrintRequestModel.setEaiTransactionId("00");
        AgentFingerPrintRequestModel.setClientIP(AppUtils.getDeviceName());
        AgentFingerPrintRequestModel.setFpDeviceSerial(ibScanViewModel.deviceSerialNumber);
        AgentFingerPrintRequestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
        AgentFingerPrintRequestModel.setUserToken(AppPreferenceManager.getInstance().getAccessToken());
        FoundLocationProvider(AgentFingerPrintRequestModel);
        // Observes with this view as owner, so the observer goes when the view is destroyed.
        agentFingerPrintViewModel.AgentFingerPrintValidation(AgentFingerPrintRequestModel).observe(getViewLifecycleOwner(), new Observer<StatusResponse<AgentFingerPrintResponseModel>>() {
            @Override
            public void onChanged(StatusResponse<AgentFingerPrintResponseModel> listStatusResponse) {
                AgentFingerPrintStatus(listStatusResponse);
            }
        });
    }

    /**
     * Latitude and longitude are set only when the location provider has a current fix; otherwise
     * they are left unset on the request.
     */
    private void FoundLocationProvider(AgentFingerPrintRequestModel AgentFingerPrintRequestModel) {
        if (AppLocationProvider.getInstance().getCurrentLocation() != null) {
            AgentFingerPrintRequestModel.setLocationLatitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLatitude()));
            AgentFingerPrintRequestModel.setLocationLongitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLongitude()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not hold the destroyed view.
        binding = null;
    }
}
