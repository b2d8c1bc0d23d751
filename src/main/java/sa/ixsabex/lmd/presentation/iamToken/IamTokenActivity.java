/*
 * Collects a six-character code typed by the user and builds a fingerprint verification request
 * from the order in the launching intent and that order's item of type "2". It then sends the
 * request through IamTokenViewModel. On creation it also asks the view model for the agent check,
 * and opens AgentVerificationActivity when the returned flag is false. A verified response marks
 * the item, and the item goes back to the caller with the code under result code 117. A result
 * from request code 116 is passed back the same way. The typed code lives in TokenInput, which
 * onStop clears together with the input box.
 */
package sa.ixsabex.lmd.presentation.iamToken;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.databinding.ActivityIamTokenBinding;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class IamTokenActivity extends BaseActivity {
    private IamTokenViewModel viewModel;
    private ActivityIamTokenBinding binding;
    /**
     * Latest text of the input box, copied on every edit; null before any typing.
     */
    private String TokenInput;
    private Order order;
    /**
     * Item of type "2" taken from the order. When several items match, the last one wins; when
     * none match, it stays null. It is replaced by the item returned to onActivityResult.
     */
    private OrderItem orderItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIamTokenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(IamTokenViewModel.class);
        initToolBar();
        initView();
        getExtras();
        // Observed with this activity as lifecycle owner, so responses are delivered only while it
        // is started; onCheckAgentResponse decides whether agent verification must open.
        viewModel.checkAgentValidation().observe(this,this::onCheckAgentResponse);
    }

    /**
     * Reads the "order" extra and scans every item, overwriting orderItem on each type "2" match.
     * It runs after initView, which is fine because the button reads orderItem only when clicked.
     */
    private void getExtras() {
        if (getIntent() != null) {
            order = getIntent().getParcelableExtra("order");
            if (order != null && order.getItems() != null) {
                for (OrderItem element : order.getItems()) {
                    if (element.getItemType().equals("2"))  orderItem = element;
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the locale held by LocaleChanger so resources load in that
        // language; its language code is also sent in the request.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }

    private void initView() {
        binding.txtPinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the current text in a field so the button handler can read it without
                // querying the view.
                TokenInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.txtPinEntry.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.NextTokenBut.setOnClickListener( v-> {
            // Only exactly six characters trigger the request; "12345" or "1234567" is ignored
            // with no message.
            if (TokenInput != null && TokenInput.length() ==6)
                buildFingerPrintRequest(TokenInput, orderItem);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 116 with a non-null data intent. The returned item replaces
        // orderItem and is forwarded to this screen's caller under result code 117, which finishes
        // the screen. Other codes, or a result with no data, leave it open.
        if (requestCode == 116 && data != null) {
            orderItem = data.getParcelableExtra("orderItem");
            Intent  intent = new Intent();
            intent.putExtra("orderItem", orderItem);
            setResult(117, intent);
            finish();
        }
    }

    private void initToolBar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setTitle(R.string.finger_scan);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_header_rocket);
        getSupportActionBar().setTitle(R.string.text_customer_fingerprint);
        binding.toolbar.toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.color_screen_title));
        // The toolbar's child at index 1 is treated as the title view and given the light font and
        // 30-pixel padding on every side.
        TextView mTitleTextView = (TextView) binding.toolbar.toolbar.getChildAt(1);
        mTitleTextView.setTypeface(AppUtils.getLightFont(this));
        mTitleTextView.setPadding(30,30,30,30);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the box held text, clear() fires onTextChanged, so TokenInput ends as an empty
        // string, which the length check still rejects. Coming back to the screen therefore always
        // needs the code typed again.
        TokenInput = null;
        binding.txtPinEntry.getText().clear();
    }

    /**
     * Does nothing unless the order, the item and the customer info are all present. It fills the
     * request from the customer info, the current location, the stored user profile and dealer
     * shop, and the item. It then observes the view model's validation call with
     * onGetAbsherResponse.
     */
    public void buildFingerPrintRequest(String otp, OrderItem orderItem) {
        if (order != null && orderItem != null && order.getCustomerInfo() != null) {
            FingerPrintRequestModel requestModel = new FingerPrintRequestModel();
            // The ICCID is set only for a type "2" item; other items leave it unset.
            if (orderItem.getItemType().equals("2"))
                requestModel.setICCID(orderItem.getIccid());
            requestModel.setFingerIndex("");
            requestModel.setFingerprintImage("");
            // A missing identity type is sent as "1", while a missing nationality, region or city
            // is sent as an empty string.
            if (order.getCustomerInfo().getIdentityType() == null)
                requestModel.setCustomerIdType("1");
            else requestModel.setCustomerIdType(order.getCustomerInfo().getIdentityType().getId() +"");
            if (order.getCustomerInfo().getNationality() == null)
                requestModel.setNationality("");
            else requestModel.setNationality(String.valueOf(order.getCustomerInfo().getNationality().getId()));
            if (order.getCustomerInfo().getRegionResponseModel() == null)
                requestModel.setCustomerRegionCode("");
            else requestModel.setCustomerRegionCode(order.getCustomerInfo().getRegionResponseModel().getRegionCode());
            if (order.getCustomerInfo().getCityResponseModel() == null)
                requestModel.setCustomerCityCode("");
            else requestModel.setCustomerCityCode(order.getCustomerInfo().getCityResponseModel().getCityCode());
            requestModel.setCustomerDistrictCode(order.getCustomerInfo().getDistrictName());
            requestModel.setCustomerBuildingNumber(String.valueOf(order.getCustomerInfo().getBuildingNum()));
            requestModel.setDeviceSerial("");
            requestModel.setOrderId(order.getOrderNumber());
            // Language code of the locale LocaleChanger applied, e.g. "en".
            requestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
            // With no known location, both latitude and longitude are left unset; the provider is
            // queried separately for each value.
            if (AppLocationProvider.getInstance().getCurrentLocation() != null)
                requestModel.setLocationLatitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLatitude()));
            if (AppLocationProvider.getInstance().getCurrentLocation() != null)
                requestModel.setLocationLongitude(String.valueOf(AppLocationProvider.getInstance().getCurrentLocation().getLongitude()));
            requestModel.setEAITransactionId("");
            requestModel.setClientUserId(AppPreferenceManager.getInstance().getUserProfile().getUsername());
            requestModel.setBranchName(AppPreferenceManager.getInstance().loadDelarShop().getName());
            requestModel.setMsisdn(orderItem.getMsisdn());
            requestModel.setClientIP("545454");
            requestModel.setOrderItemId(String.valueOf(orderItem.getItemId()));
            requestModel.setLocationId(String.valueOf(AppPreferenceManager.getInstance().loadDelarShop().getId()));
            requestModel.setOtp(otp);
            requestModel.setCustomerIdNumber(order.getCustomerInfo().getCustomerId());
            requestModel.setStreetName(order.getCustomerInfo().getStreetName());
            requestModel.setAdditionalNumber(order.getCustomerInfo().getAdditionalNumber());
            requestModel.setUnitNumber(order.getCustomerInfo().getUnitNumber());
            requestModel.setZipCode(order.getCustomerInfo().getZipCode());
            // Each press that passes the checks subscribes a new observer to the LiveData returned
            // for that request.
            viewModel.validateAbsherCode(requestModel).observe(this, this::onGetAbsherResponse);
        }
    }

    /**
     * On ERROR, the text "false" in any letter case opens AgentVerificationActivity instead of a
     * toast, and any other text is shown. A null error only hides the loader.
     */
    void onGetAbsherResponse(StatusResponse<FingerPrintResponseModel> response) {
        switch (response.status) {
            case ERROR:
                hideLoading();
                if (response.error != null) {
                    if (response.error.equalsIgnoreCase("false")) {
                        startActivity(new Intent(this, AgentVerificationActivity.class));
                    } else {
                        showToast(response.error);
                    }
                }
                break;
            case SUCCESS:
                hideLoading();
                if (response.data != null && response.data.getStatus() != null) {
                    // Both "success" and "errorSIMVERIFIED" count as verified. A non-empty message
                    // is still shown before the item is marked and returned. Any other status
                    // shows the message and keeps the screen open for another try.
                    if (response.data.getStatus().equalsIgnoreCase("success") || response.data.getStatus().equalsIgnoreCase("errorSIMVERIFIED")){
                        if (!TextUtils.isEmpty(response.data.getErrorMessage()))
                            showToast(response.data.getErrorMessage());
                        orderItem.setFingerPrintVerified("true");
                        Intent  intent = new Intent();
                        intent.putExtra("orderItem", orderItem);
                        // TokenInput still holds the sent code here, because onStop has not yet
                        // run for this screen.
                        intent.putExtra("otp", TokenInput);
                        setResult(117, intent);
                        finish();
                    }
                    else {
                        showToast(response.data.getErrorMessage());
                    }
                }
                break;
            case LOADING:
                showLoading();
                break;
        }
    }

    private void onCheckAgentResponse(StatusResponse<FingerPrintResponseModel> response) {
        switch (response.status) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                hideLoading();
                // A false isForcelastVerificationTime flag opens AgentVerificationActivity over
                // this screen; a true flag lets the user go on entering the code.
                if (!response.data.isForcelastVerificationTime()){
                    startActivity(new Intent(this, AgentVerificationActivity.class));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy held by the binding; nothing may touch binding after this
        // point.
        binding     = null;
    }
}
