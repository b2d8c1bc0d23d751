/*
 * Verifies the agent's own fingerprint against the server. The activity shares its activity-scoped
 * IBScanViewModel with the scanning UI. When a validated image arrives on
 * validatedFingerPrintImage, buildAgentFingerPrintRequest fills one reused request object and asks
 * AgentFingerPrintViewModel for a LiveData of the call's status. AgentFingerPrintStatus shows or
 * hides loading and relays the outcome back through IBScanViewModel fields: success, retry
 * allowed, retry not allowed or transport error. Other observers of that view model react to these
 * fields.
 */
package sa.ixsabex.lmd.presentation.activateSIM.agent_fingerprint;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.ib_scan.IBScanViewModel;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class AgentFingerPrintActivity extends BaseActivity {

    private AgentFingerPrintViewModel agentFingerPrintViewModel;
    private IBScanViewModel ibScanViewModel;
    /**
     * A single request object lives as long as the activity, and each scan overwrites its fields.
     * A field this class does not set again keeps the value from the previous attempt. For
     * example, the coordinates stay as they were when the current location is null.
     */
    private AgentFingerPrintRequestModel agentFingerPrintRequestModel = new AgentFingerPrintRequestModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_finger_print);

        // Both view models are scoped to this activity, so any component of it that asks for
        // IBScanViewModel gets this same instance.
        agentFingerPrintViewModel = new ViewModelProvider(this).get(AgentFingerPrintViewModel.class);
        ibScanViewModel = new ViewModelProvider(this).get(IBScanViewModel.class);


        //set handle scan fingerPrint CallBack//
        ibScanViewModel.validatedFingerPrintImage.observe(this, fingerPrintImage
                -> buildAgentFingerPrintRequest(fingerPrintImage));

    }


    /**
     * Maps each status update of one validation call onto the shared IBScanViewModel. A SUCCESS
     * body whose status is neither "success" nor "ERROR" posts nothing. An ERROR body whose retry
     * flag is neither "true" nor "false" also posts nothing. In both cases the only visible effect
     * is that loading is hidden.
     */
    private void AgentFingerPrintStatus(StatusResponse<AgentFingerPrintResponseModel> response) {
        switch (response.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                if (response.data != null) {
                    // Status and retry-flag comparisons ignore case, so "SUCCESS" and "success"
                    // both match.
                    if (response.data.getStatus().equalsIgnoreCase("success")) {

                        // postValue hands the value to the main thread later, so observers see it
                        // after this method returns.
                        ibScanViewModel.onAgentFingerPrintSuccess.postValue(response.data.getStatus());
                    } else if (response.data.getStatus().equalsIgnoreCase("ERROR")) {
                        if (response.data.getRetryFlag().equalsIgnoreCase("true")) {
                            ibScanViewModel.FingerPrintRetryTrue.postValue(response.data.getErrorMessage());
                        }
                        if (response.data.getRetryFlag().equalsIgnoreCase("false")) {
                            ibScanViewModel.FingerPrintRetryFlagFalse.postValue(response.data.getErrorMessage());
                        }
                    }
                }
                break;
            case ERROR:
                hideLoading();
                // A transport error with a null message posts nothing.
                if (response.error != null) {
                    ibScanViewModel.FingerPrintError.postValue(response.error);
                }
                break;
        }


    }

    /////==================================Request Agent Finger Print Validation From Server==========================//////


    private void buildAgentFingerPrintRequest(String fingerPrintImage) {
        agentFingerPrintRequestModel.setFingerPrintImage(fingerPrintImage);
        // The finger index is sent one higher than the scanner's fingerPrintIndex, as a string.
        // For example, 0 becomes "1" and 4 becomes "5".
        agentFingerPrintRequestModel.setFingerIndex((ibScanViewModel.fingerPrintIndex + 1) + "");
        agentFingerPrintRequestModel.setAgentUserId(AppPreferenceManager.getInstance().getUserProfile().getUsername());
        agentFingerPrintRequestModel.setEaiTransactionId("00");
        agentFingerPrintRequestModel.setClientIP(AppUtils.getDeviceName());
        agentFingerPrintRequestModel.setFpDeviceSerial(ibScanViewModel.deviceSerialNumber);
        agentFingerPrintRequestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
        agentFingerPrintRequestModel.setUserToken(AppPreferenceManager.getInstance().getAccessToken());
        // Location is added last before sending. Without a current fix, the request keeps whatever
        // coordinates it already held.
        FoundLocationProvider(agentFingerPrintRequestModel);
        // Each scan adds another lifecycle-bound observer on the LiveData returned for that
        // request; every observer routes to AgentFingerPrintStatus.
        agentFingerPrintViewModel.AgentFingerPrintValidation(agentFingerPrintRequestModel).observe(this,
                this::AgentFingerPrintStatus);
    }


    /**
     * Copies latitude and longitude as decimal strings from the singleton location provider when
     * it has a current location. Otherwise it leaves the coordinate fields untouched.
     */
    private void FoundLocationProvider(AgentFingerPrintRequestModel requestModel) {
        if (AppLocationProvider.getInstance().getCurrentLocation() != null) {
            requestModel.setLocationLatitude(
                    String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLatitude())
            );
            requestModel.setLocationLongitude(
                    String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLongitude())
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
