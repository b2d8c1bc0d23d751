/*
 * Verifies a customer's fingerprint for activating a SIM on an order item and returns the verified
 * item to the caller. On creation it reads the order, order item and OTP from the launch intent
 * and wires observers on the activity-scoped IBScanViewModel. It also asks the server about agent
 * verification and opens AgentVerificationActivity depending on the reply. Each validated scan
 * image triggers buildFingerPrintRequest, which fills the reused request from the order,
 * preferences and location and sends it. FingerPrintResponseStatus relays the server outcome
 * through IBScanViewModel. When onCustomerFingerPrintSuccess emits true, the item is marked
 * verified and returned with result code 116.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_fingerprint;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.ib_scan.IBScanViewModel;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class CustomerFingerPrintActivity extends BaseActivity implements CustomerFingerPrintNavigator {

    private CustomerFingerPrintViewModel customerFingerPrintViewModel;
    /**
     * Created once in onCreate and reused for every scan, so fields set by an earlier attempt
     * carry into the next one.
     */
    public FingerPrintRequestModel fingerPrintRequestModel;
    /**
     * Holds the "iamToken" extra, which is sent as the request's OTP.
     */
    private String iamOTP;
    private Order mOrder;
    private OrderItem orderItem;
    private IBScanViewModel ibScanViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print_verfiy);

        customerFingerPrintViewModel = new ViewModelProvider(this).get(CustomerFingerPrintViewModel.class);
        ibScanViewModel = new ViewModelProvider(this).get(IBScanViewModel.class);


        fingerPrintRequestModel = new FingerPrintRequestModel();
        // The transaction id starts empty. Only a retryable ERROR response replaces it.
        fingerPrintRequestModel.setEAITransactionId("");
//========init functions==================//
        handleViewInteract();
        // The observers registered above fire only once the activity is started, so the order
        // fields are read here before any scan result reaches buildFingerPrintRequest.
        OngetOrderData();

//====Check agent validation ========//

        customerFingerPrintViewModel.checkAgentValidation().observe(this, this::onCheckAgentResponse);

    }

    /**
     * handle view interaction
     */

    private void handleViewInteract() {

        // Only a true value acts. The item from the intent is flagged "true", put back as the
        // "orderItem" extra and returned with result code 116, and then the screen closes. A false
        // value does nothing.
        ibScanViewModel.onCustomerFingerPrintSuccess.observe(this, success -> {
            if (success) {
                orderItem.setFingerPrintVerified("true");
                Intent intent = new Intent();
                intent.putExtra("orderItem", orderItem);
                // The caller has to check for result code 116, not RESULT_OK, to receive the
                // verified item.
                setResult(116, intent);
                finish();

            }
        });


        //============== set handle scan fingerPrint CallBack =====================//
        ibScanViewModel.validatedFingerPrintImage.observe(this, fingerPrintImage -> {
            // The index and serial are read from the shared view model at the moment the image
            // arrives.
            buildFingerPrintRequest(fingerPrintImage, ibScanViewModel.fingerPrintIndex, ibScanViewModel.deviceSerialNumber);
        });


    }

    /**
     * Maps the customer validation result onto IBScanViewModel. "SUCCESS" posts the localized
     * success text to onAgentFingerPrintSuccess, and "errorSIMVERIFIED" posts the server's message
     * to the same field. "AgentFPNotVerified" goes to FingerPrintAgentNotVerified. Any other
     * status posts nothing, and so does an ERROR whose retry flag is neither "true" nor "false".
     * Comparisons ignore case.
     */
    private void FingerPrintResponseStatus(StatusResponse<FingerPrintResponseModel> response) {
        switch (response.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                if (response.data != null) {
                    if (response.data.getStatus().equalsIgnoreCase("SUCCESS")) {

                        ibScanViewModel.onAgentFingerPrintSuccess.postValue(getResources().getString(R.string.fingerprint_success_msg));

                    } else if (response.data.getStatus().equalsIgnoreCase("errorSIMVERIFIED")) {
                        ibScanViewModel.onAgentFingerPrintSuccess.postValue(response.data.getErrorMessage());

                    } else if (response.data.getStatus().equalsIgnoreCase("ERROR")) {
                        if (response.data.getRetryFlag().equalsIgnoreCase("true")) {
                            ibScanViewModel.FingerPrintRetryTrue.postValue(response.data.getErrorMessage());
                            // The transaction id is saved on the field request, so the retry sends it.
                            fingerPrintRequestModel.setEAITransactionId(response.data.getEAITransactionId());


                        }
                        if (response.data.getRetryFlag().equalsIgnoreCase("false")) {
                            ibScanViewModel.FingerPrintRetryFlagFalse.postValue(response.data.getErrorMessage());
                        }
                    } else if (response.data.getStatus().equalsIgnoreCase("AgentFPNotVerified"))
                        ibScanViewModel.FingerPrintAgentNotVerified.postValue(response.data.getErrorMessage());

                }
                break;
            case ERROR:
                hideLoading();
                // A transport error with a null message posts nothing, so the scan UI only sees
                // loading hidden.
                if (response.error != null) {
                    ibScanViewModel.FingerPrintError.postValue(response.error);
                }
                break;
        }

    }

    /**
     * On get order data object
     */

    @Override
    public void OngetOrderData() {
        // If an extra is missing, the matching field stays null. buildFingerPrintRequest
        // dereferences mOrder and orderItem without checks.
        Intent data = getIntent();
        if (data != null) {
            iamOTP = data.getStringExtra("iamToken");
            mOrder = data.getParcelableExtra("order");
            orderItem = data.getParcelableExtra("orderItem");
        }

    }


    @Override
    public void buildFingerPrintRequest(String fingerPrintImage, int fingerIndex, String deviceSerial) {
        fingerPrintRequestModel.setFingerprintImage(fingerPrintImage);
        fingerPrintRequestModel.setICCID(orderItem.getIccid());
        fingerPrintRequestModel.setCustomerIdNumber(mOrder.getCustomerInfo().getCustomerId());
        // The finger index is sent as given. For example, 3 goes out as "3".
        fingerPrintRequestModel.setFingerIndex(String.valueOf(fingerIndex));
        // The identity type id is read again below to choose the nationality value.
        fingerPrintRequestModel.setCustomerIdType(String.valueOf(mOrder.getCustomerInfo().getIdentityType().getId()));
        fingerPrintRequestModel.setCustomerRegionCode(mOrder.getCustomerInfo().getRegionResponseModel().getRegionCode());
        fingerPrintRequestModel.setCustomerDistrictCode(mOrder.getCustomerInfo().getDistrictName());
        fingerPrintRequestModel.setCustomerBuildingNumber(String.valueOf(mOrder.getCustomerInfo().getBuildingNum()));
        fingerPrintRequestModel.setCustomerCityCode(mOrder.getCustomerInfo().getCityResponseModel().getCityCode());
        fingerPrintRequestModel.setDeviceSerial(deviceSerial);
        fingerPrintRequestModel.setOrderId(mOrder.getOrderNumber());
        fingerPrintRequestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
        // Without a known location the request is sent with no coordinates.
        if (AppLocationProvider.getInstance().getCurrentLocation() != null) {
            fingerPrintRequestModel.setLocationLatitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLatitude()));
            fingerPrintRequestModel.setLocationLongitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLongitude()));
        }
        fingerPrintRequestModel.setClientUserId(AppPreferenceManager.getInstance().getUserProfile().getUsername());
        // The branch name here and the location id set below both come from the stored dealer
        // shop.
        fingerPrintRequestModel.setBranchName(AppPreferenceManager.getInstance().loadDelarShop().getName());
        fingerPrintRequestModel.setMsisdn(orderItem.getMsisdn());
        fingerPrintRequestModel.setICCID(orderItem.getIccid());
        fingerPrintRequestModel.setClientIP("545454");
        fingerPrintRequestModel.setCustomerIdNumber(mOrder.getCustomerInfo().getCustomerId());
        fingerPrintRequestModel.setStreetName(mOrder.getCustomerInfo().getStreetName());
        fingerPrintRequestModel.setAdditionalNumber(mOrder.getCustomerInfo().getAdditionalNumber());
        fingerPrintRequestModel.setUnitNumber(mOrder.getCustomerInfo().getUnitNumber());
        fingerPrintRequestModel.setZipCode(mOrder.getCustomerInfo().getZipCode());
        fingerPrintRequestModel.setOrderItemId(String.valueOf(orderItem.getItemId()));
        fingerPrintRequestModel.setLocationId(String.valueOf(AppPreferenceManager.getInstance().loadDelarShop().getId()));
        // The OTP is the "iamToken" extra read in OngetOrderData; it is null if that extra was
        // absent.
        fingerPrintRequestModel.setOtp(iamOTP);
        // For identity type 1 nationality is always sent as "1"; other types read it from the
        // customer's nationality, or send "" for the types that need none.
        if (mOrder.getCustomerInfo().getIdentityType().getId() == 1) {
            fingerPrintRequestModel.setNationality("1");
        } else if (mOrder.getCustomerInfo().getNationality() == null) {
            fingerPrintRequestModel.setNationality("");
        } else {
            fingerPrintRequestModel.setNationality(String.valueOf(mOrder.getCustomerInfo().getNationality().getId()));
        }

        // Each scan adds another observer, bound to this activity's lifecycle, on the returned
        // LiveData. Every observer routes to FingerPrintResponseStatus.
        customerFingerPrintViewModel.FingerPrintValidation(fingerPrintRequestModel).
                observe(this, this::FingerPrintResponseStatus);


    }

    /// on check Agent Response ///


    private void onCheckAgentResponse(StatusResponse<FingerPrintResponseModel> response) {
        // Handles the agent-verification check made once in onCreate. Errors are shown as a toast
        // instead of being posted to IBScanViewModel.
        switch (response.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // the agent verification page is shown only when not forced by last verification time
                if (!response.data.isForcelastVerificationTime()) {
                    // AgentVerificationActivity opens on top, and this activity stays in the back
                    // stack, resuming when that one finishes.
                    Intent startActivity = new Intent(CustomerFingerPrintActivity.this, AgentVerificationActivity.class);
                    startActivity(startActivity);
                }
                break;
            case ERROR:
                hideLoading();
                if (response.error != null) {
                    showToast(response.error);
                }
                break;
        }


    }

}
