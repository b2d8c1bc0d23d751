/*
 * Completes delivery of one order: it shows the order, lets the courier take payment through the
 * card terminal or mark cash collected, then sends the delivery to the server. onCreate reads the
 * order and self-activation flag from the intent and fills the views, and each onResume checks the
 * terminal. The deliver button is enabled by an approved card payment, by the collect-cash option,
 * or at once for a zero-price or prepaid order. Pressing it builds a DeliverOrderRequestModel from
 * the order, its customer details and the payment data held in DeliveryOrderViewModel. A
 * successful answer stops order tracking, marks the order delivered and closes the screen.
 */
package sa.ixsabex.lmd.presentation.activateSIM.deliver_order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;
import com.galvevik.mpossdk.api.MPOSService;
import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.api.TransactionType;

import java.text.DecimalFormat;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.deliver_order.model.DeliverOrderRequestModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.ActivityDeliverOrderBinding;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.presentation.utils.SharedClass;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class DeliverOrderActivity extends BaseActivity {

    private Order order;
    private DeliveryOrderViewModel deliveryOrderViewModel;
    private ActivityDeliverOrderBinding binding;
    /**
     * Taken from the intent's "selfActivation" extra, false when absent, and sent unchanged in the
     * delivery request.
     */
    private boolean SelfActivation = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeliverOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model survives configuration changes; its payment values are later copied into
        // the request.
        deliveryOrderViewModel = new ViewModelProvider(this).get(DeliveryOrderViewModel.class);
        // getExtra fills order, which loadData, onResume and every click handler use.
        getExtra();
        initClickListener();
    }

    private void getResult(StatusResponse<GenerericResponseModel> result) {
        // LOADING needs no action, since showLoading already ran when the deliver button was
        // pressed.
        switch (result.status) {
            case LOADING:
                break;

            case SUCCESS:
                hideLoading();
                // Stops order tracking once the delivery is accepted, moves the order to delivered, then closes the screen.
                AppLocationProvider.trackOrder = false;
                new RouteRemoteDataSource().deliveredOrder(order);
                // A non-null message from HandlErrorMsg is shown as a toast; the screen closes
                // whether or not one is shown.
                if (AppUtils.HandlErrorMsg(result.data) != null) {
                    Toast.makeText(this, AppUtils.HandlErrorMsg(result.data), Toast.LENGTH_SHORT).show();
                }
                finish();
                break;

            case ERROR:
                hideLoading();
                // On error the screen stays open, so the courier can press deliver again.
                if (result.error != null) {
                    showToast(result.error);
                }
                break;
        }
    }

    private void getExtra() {
        Intent intent = getIntent();
        order = intent.getParcelableExtra("order");
        SelfActivation = intent.getBooleanExtra("selfActivation", false);

        // Without an order the views stay empty, while onResume and the click handlers still read
        // order, so callers must send the "order" extra.
        if (order != null) {
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the terminal check on every return to the screen, so the device status and pay
        // button follow the terminal's current state.
        checkDeviceAvailability();

        if (order.getPaymentMethod() != null && !TextUtils.isEmpty(order.getPaymentMethod())) {
            // Orders with price 0, or paid by CreditCard, STCPAY or APPLEPAY, need no collection
            // here: delivery is enabled and the pay button removed with GONE. Example: a Cash
            // order at price 0 is enabled; a Cash order at 25 is not.
            if (order.getPrice() == 0 || order.getPaymentMethod().equalsIgnoreCase("CreditCard") || order.getPaymentMethod().equalsIgnoreCase("STCPAY") || order.getPaymentMethod().equalsIgnoreCase("APPLEPAY")) {
                binding.buttonDeliver.setEnabled(true);
                binding.pay.setVisibility(View.GONE);
            }
        }
    }

    private void lunchPaymentFragment(float amount) {
        // Two decimals are forced, so 25 becomes "25.00" and 12.5 becomes "12.50"; the text then
        // goes through getEnglishNumbers before going to the fragment.
        String format = new DecimalFormat("#.00").format(amount);
        String finalFormate = new SharedClass().getEnglishNumbers(format);

        DeliveryOrderPaymentFragment paymentFragment = new DeliveryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TransactionType", TransactionType.SALE.getValue());
        bundle.putString("Amount", finalFormate);
        bundle.putString("orderNumber", order.getOrderNumber());
        paymentFragment.setArguments(bundle);
        // Not cancelable, so the dialog cannot be dismissed by the back key or an outside tap.
        paymentFragment.setCancelable(false);
        paymentFragment.show(getSupportFragmentManager(), "");
    }

    private void initClickListener() {

        // When the CollectCash preference is set, the cash option is hidden; otherwise tapping it
        // enables delivery without any card payment.
        if (AppPreferenceManager.getInstance().getCollectCash()) {
            binding.optionCollectCashBut.setVisibility(View.GONE);
        } else {
            binding.optionCollectCashBut.setOnClickListener(view ->
                    binding.buttonDeliver.setEnabled(true)
            );

        }

        // Mirrors each transactionResult value into the transaction status text.
        deliveryOrderViewModel.transactionResult.observe(this, s -> {
            binding.textPaymentTransaction.setText(s);
        });

        binding.pay.setOnClickListener(view -> {
            lunchPaymentFragment(order.getPrice());
            // The observer is added on a pay tap. An approved payment enables delivery and hides
            // both payment options with INVISIBLE, which checkDeviceAvailability then leaves
            // hidden because paymentTransaction is true. A decline only updates the status text,
            // so pay can be tapped again.
            deliveryOrderViewModel.paymentTransaction.observe(this, status -> {
                if (status) {
                    binding.buttonDeliver.setEnabled(true);
                    binding.textPaymentTransaction.setText(getResources().getString(R.string.approved));
                    binding.textPaymentTransaction.setTextColor(getResources().getColor(R.color.green));
                    binding.optionCollectCashBut.setVisibility(View.INVISIBLE);
                    binding.pay.setVisibility(View.INVISIBLE);
                } else {
                    binding.textPaymentTransaction.setText(getResources().getString(R.string.declined));
                    binding.textPaymentTransaction.setTextColor(getResources().getColor(R.color.red));
                }
            });
        });

        binding.buttonDeliver.setOnClickListener(view -> {
            // Loading stays visible until getResult sees SUCCESS or ERROR.
            showLoading();

            DeliverOrderRequestModel requestModel = new DeliverOrderRequestModel();
            requestModel.setLanguage(LocaleChanger.getLocale().getLanguage());
            requestModel.setOrderNumber(order.getOrderNumber());
            requestModel.setLocationName(AppPreferenceManager.getInstance().loadDelarShop().getName());
            requestModel.setPaymentMethod(order.getPaymentMethod());
            // Amount, approval code, terminal id and transaction id come from the view model as
            // whatever it holds at this moment; a LiveData never set gives null.
            requestModel.setAmount(deliveryOrderViewModel.amount.getValue());

            requestModel.setBankAuthorizationCode(deliveryOrderViewModel.approvalCode.getValue());
            requestModel.setRefference(deliveryOrderViewModel.terminalID.getValue());
            requestModel.setUniqueTransactionId(deliveryOrderViewModel.transactionID.getValue());

            // Only device orders with customer info carry the national address; region and city
            // are sent as codes, and the building number as text.
            if (order.getOrderCategory().equalsIgnoreCase("device")) {
                if (order.getCustomerInfo() != null) {
                    requestModel.setNationalAddressRegion(order.getCustomerInfo().getRegionResponseModel().getRegionCode());
                    requestModel.setNationalAddressCity(order.getCustomerInfo().getCityResponseModel().getCityCode());
                    requestModel.setNationalAddressDistrict(order.getCustomerInfo().getDistrictName());
                    requestModel.setNationalAddressBuildingNo(String.valueOf(order.getCustomerInfo().getBuildingNum()));
                    requestModel.setNationalAddressStreetname(order.getCustomerInfo().getStreetName());
                    requestModel.setNationalAddressZipcode(order.getCustomerInfo().getZipCode());
                    requestModel.setNationalAddressAdditionalnumber(order.getCustomerInfo().getAdditionalNumber());
                }
            }

            requestModel.setSelfActivation(SelfActivation);

            // Customer id is sent only when present. A missing nationality sends empty strings for
            // both ISO number and nationality, and a missing identity type defaults to type id
            // "1". Without customer info none of these are set.
            if (order.getCustomerInfo() != null) {

                if (order.getCustomerInfo().getCustomerId() != null) {
                    requestModel.setCustomerIdNumber(order.getCustomerInfo().getCustomerId());
                }

                if (order.getCustomerInfo().getNationality() != null) {
                    requestModel.setIsoNumber(String.valueOf(order.getCustomerInfo().getNationality().getIsoNumber()));
                    requestModel.setNationality(String.valueOf(order.getCustomerInfo().getNationality().getId()));
                } else {
                    requestModel.setIsoNumber("");
                    requestModel.setNationality("");
                }

                if (order.getCustomerInfo().getIdentityType() != null) {
                    requestModel.setCustomerIdType(String.valueOf(order.getCustomerInfo().getIdentityType().getId()));
                } else {
                    requestModel.setCustomerIdType("1");
                }
            }

            // Each tap observes a new request, and getResult handles its status changes.
            deliveryOrderViewModel.deliverOrder(requestModel).observe(this, result -> {
                getResult(result);
            });
        });

    }

    /**
     * Copies order fields into the views; customer id and payment method are set only when
     * present, so their views keep their layout defaults otherwise.
     */
    private void loadData() {
        if (order != null) {
            binding.textViewOrderNo.setText(order.getOrderNumber());
            binding.textViewCustomerName.setText(order.getCustomerFirstName());
            if (order.getCustomerInfo() != null) {
                if (order.getCustomerInfo().getCustomerId() != null) {
                    binding.textViewCustomerId.setText(order.getCustomerInfo().getCustomerId());
                }
            }
            binding.textViewCustomerPhone.setText(order.getCustomerPhoneNumber());
            binding.textViewOrderDate.setText(order.getCreationDate());
            // Shown with String.valueOf, without the two-decimal formatting used for the terminal
            // amount.
            binding.textViewOrderPrice.setText(String.valueOf(order.getPrice()));
            if (!TextUtils.isEmpty(order.getPaymentMethod())) {
                binding.paymentMethodValue.setText(order.getPaymentMethod());

            }

        }
    }

    public void checkDeviceAvailability() {
        // Loading is shown here and hidden by whichever callback answers.
        showLoading();
        MPOSServiceCallback callback = new MPOSServiceCallback() {
            @Override
            public void onComplete(int resCode, String resMsg, Object revObject) {
                // The terminal answers on a background thread; the screen is updated on the main
                // one, and not at all once it is destroyed.
                runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.textPaymentDevice.setText(getResources().getString(R.string.connected));
                    binding.textPaymentTransaction.setText(getResources().getString(R.string.ready));
                    // Brings back the card payment that a failed check hid; a prepaid order (GONE)
                    // or an approved payment keeps it hidden.
                    if (binding.pay.getVisibility() == View.INVISIBLE && !Boolean.TRUE.equals(deliveryOrderViewModel.paymentTransaction.getValue())) {
                        binding.pay.setVisibility(View.VISIBLE);
                    }
                    hideLoading();
                });
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.textPaymentDevice.setText(getResources().getString(R.string.not_connected));
                    // INVISIBLE rather than GONE marks the hide as coming from this check, so a
                    // later successful check can bring the button back.
                    binding.pay.setVisibility(View.INVISIBLE);
                    showToast(errMsg);
                    hideLoading();
                });
            }
        };

        // checkExistence answers through the callback rather than returning a result, so this
        // method returns before the status is known.
        MPOSService service = MPOSService.getInstance(this);
        service.checkExistence(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding; device-check answers that arrive after this point are
        // dropped.
        binding = null;
    }
}
