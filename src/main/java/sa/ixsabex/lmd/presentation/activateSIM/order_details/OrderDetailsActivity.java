/*
 * Shows one order received through the launching intent and walks it through packing, customer
 * identification and per-SIM verification before handing it on to delivery. The order, the item
 * list held by OrderItemsAdapter and the flags customerInfoValid and orderPackedValid are shared
 * state. onResume and the result callbacks keep re-reading this state to decide which buttons show
 * and which are enabled. Child screens report back through onActivityResult by request code: 4
 * barcode, 111 item scan, 115 customer info, 116 fingerprint and 117 OTP. After packing, customer
 * info and each verification result are written out through the view model or straight to
 * Firebase.
 */
package sa.ixsabex.lmd.presentation.activateSIM.order_details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.franmontiel.localechanger.LocaleChanger;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CustomerInfo;
import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.ActivityOrderDetailsBinding;
import sa.ixsabex.lmd.databinding.CustInfoDataBinding;
import sa.ixsabex.lmd.databinding.CustInfoHeaderBinding;
import sa.ixsabex.lmd.databinding.OrderInfoContentBinding;
import sa.ixsabex.lmd.databinding.OrderInfoHeaderBinding;
import sa.ixsabex.lmd.databinding.OrderItemDataBinding;
import sa.ixsabex.lmd.databinding.OrderItemsHeaderBinding;
import sa.ixsabex.lmd.databinding.ToolbarLayoutBinding;
import sa.ixsabex.lmd.presentation.activateSIM.customer_fingerprint.CustomerFingerPrintActivity;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.OrderCustomerInfoDialog;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.listenar.onFillCustomerInfoData;
import sa.ixsabex.lmd.presentation.activateSIM.deliver_order.DeliverOrderActivity;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.listners.FingerPrintListner;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.listners.ScanListner;
import sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode.ScanBarcodeActivity;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.iamToken.IamTokenActivity;
import sa.ixsabex.lmd.presentation.self_activation.SelfActivationActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.presentation.utils.CustomDialog;
import sa.ixsabex.lmd.presentation.utils.SingleClickListener;
import sa.ixsabex.lmd.presentation.utils.scanner.ScanListener;

public class OrderDetailsActivity extends BaseActivity implements ScanListner, FingerPrintListner, onFillCustomerInfoData {

    /**
     * FINGERPRINT_ACTIVATION and IAMOTP_ACTIVATION are the two values this activity puts under the
     * ACTIVATION_METHOD extra key when it opens an activation screen.
     */
    public static String FINGERPRINT_ACTIVATION = "fingerPrinrt";
    public static String IAMOTP_ACTIVATION = "iAmOtp";
    public static String ACTIVATION_METHOD = "activationMethod";
    ActivityOrderDetailsBinding binding;
    ToolbarLayoutBinding toolbarLayoutBinding;
    CustInfoDataBinding custInfoDataBinding;
    OrderItemsHeaderBinding orderItemsHeaderBinding;
    OrderItemDataBinding orderItemDataBinding;
    OrderInfoHeaderBinding orderInfoHeaderBinding;
    OrderInfoContentBinding orderInfoContentBinding;
    CustInfoHeaderBinding custInfoHeaderBinding;
    private OrderDetailsViewModel orderDetailsViewModel;
    /**
     * Parcelled in from the intent; several methods replace its items with the adapter's list, so
     * the adapter's list is the working copy that gets forwarded to Firebase and to later screens.
     */
    private Order order;
    /**
     * Written only by validateNextButton, and only its type "2" branch ever sets it back to false,
     * so a true value can carry over between calls.
     */
    private boolean validateNext;
    /**
     * Rebuilt from true on every call to updateOrderItems, then cleared by any failing item.
     */
    private boolean validatePacking;
    /**
     * The three expansion flags start true, matching sections that are visible when the layout
     * opens.
     */
    private boolean isCustomerInfoExpanded = true;
    private boolean isOrderInfoExpanded = true;
    private boolean isOrderItemsExpanded = true;
    private OrderItemsAdapter orderItemsAdapter;
    /**
     * Both flags are still false when the adapter is built; later changes reach the adapter only
     * through setOrderPacked and setCustomerInfo.
     */
    private boolean orderPackedValid;
    private boolean customerInfoValid;
    /**
     * Still null when the adapter is constructed; getOrderFromExtra fills it and hands it to the
     * adapter.
     */
    private List<OrderItem> orderItems;
    /**
     * Collects packed-order items that still make the customer info button worth showing; it is
     * filled in onResume.
     */
    private List<OrderItem> filteredSimOrderItems;
    /**
     * Receives the barcode string returned under request code 4; it must be registered through
     * setObserver before the scanner returns.
     */
    ScanListener observer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        // ViewModelProvider scoped to this activity keeps the same view model instance across
        // configuration changes.
        orderDetailsViewModel = new ViewModelProvider(this).get(OrderDetailsViewModel.class);
        setContentView(binding.getRoot());
        // initiateViews must run before getOrderFromExtra, because the latter calls setOrderItems
        // on the adapter created here.
        initiateViews();
        setUpToolbar();
        initButtonListener();
        getOrderFromExtra();

    }

    private void setUpToolbar() {
        this.toolbarLayoutBinding = binding.orderDetailsToolbar;
        setSupportActionBar(toolbarLayoutBinding.toolbar);
        // Safe to dereference here because setSupportActionBar was just given a toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getResources().getString(R.string.order_Details));
    }

    private void initiateViews() {
        this.custInfoHeaderBinding = binding.customerInfoHeader;
        custInfoHeaderBinding.customerInfoCollapsBut.setOnClickListener(v -> {
            customerInfoCollapsBehavior();
        });
        this.custInfoDataBinding = binding.customerInfoData;

        this.orderInfoHeaderBinding = binding.orderInfoHeader;
        this.orderInfoHeaderBinding.orderInfoCollapsBtn.setOnClickListener(v -> {
            orderInfoCollapsBehavior();
        });
        this.orderInfoContentBinding = binding.orderInfoData;


        this.orderItemsHeaderBinding = binding.orderItemHeader;
        this.orderItemsHeaderBinding.orderItemCollapsBut.setOnClickListener(v -> {
            orderItemCollapsBehavior();
        });
        this.orderItemDataBinding = binding.orderItemData;

        // Customer sections stay hidden until onFill receives customer data and fills them.
        custInfoDataBinding.getRoot().setVisibility(View.GONE);
        custInfoHeaderBinding.getRoot().setVisibility(View.GONE);

        // The activity itself fills three argument positions, so the adapter reports scans and
        // verification requests back to the callbacks below.
        orderItemsAdapter = new OrderItemsAdapter(orderItems, this
                , this, customerInfoValid, orderPackedValid, this);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(OrderDetailsActivity.this);
        orderItemDataBinding.orderItemsRv.setLayoutManager(verticalLayoutManager);
        orderItemDataBinding.orderItemsRv.setAdapter(orderItemsAdapter);

    }

    private void initButtonListener() {

        binding.btnPackagingOrderNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Disabled at once so a second tap cannot send another pack request while one is
                // in flight; processResponse enables it again on ERROR and SUCCESS.
                binding.btnPackagingOrderNext.setEnabled(false);
                observeViewModel();
            }
        });


        binding.btnNext.setOnClickListener(v -> {
            // Takes the adapter's list so that any flags updated by returned results are the ones
            // checked and forwarded.
            List<OrderItem> orderItems = orderItemsAdapter.getOrderItems();
            order.setItems(orderItems);
            // The decision is made over all items: any SIM (type "2") with fingerprint "false"
            // shows the reminder dialog; otherwise delivery starts once and the activity finishes.
            // A null flag on a type "2" item throws here.
            if (!checkOrderItemVerified(orderItems).isEmpty()) {
                // customer fingerprint has not been taken yet
                CustomDialog dialog = new CustomDialog(OrderDetailsActivity.this, "",
                        getResources().getString(R.string.please_take_customers_fingerprint), getResources().getString(R.string.cancel), false, false, false);
                dialog.setOkCallback(() -> {
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                Intent intent = new Intent(OrderDetailsActivity.this, DeliverOrderActivity.class);
                // The order travels with the items just copied from the adapter, so delivery sees
                // the current verification flags.
                intent.putExtra("order", order);
                startActivity(intent);
                finish();
            }

        });
        binding.customerInfo.setOnClickListener(v -> {
            onCustomerInfoClick();
        });
    }


    public void onCustomerInfoClick() {
        // The dialog gets onFill as its callback together with the current order, and customer
        // data comes back through onFill.
        OrderCustomerInfoDialog orderCustomerInfoDialog = new OrderCustomerInfoDialog(this::onFill, order);
        orderCustomerInfoDialog.show(getSupportFragmentManager(), "OrderCustomerInfoDialog");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources follow the locale chosen through LocaleChanger; the
        // "ar" checks in this class read the same locale.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    /*
     * getting all data from intent
     * */

    private void getOrderFromExtra() {
        // Both lists start empty, so when the intent carries no order the adapter and the SIM
        // filter have empty lists to work with.
        orderItems = new ArrayList<>();
        filteredSimOrderItems = new ArrayList<>();
        this.order = getIntent().getParcelableExtra("order");
        if (order != null) {
            orderItems = this.order.getItems();
            // For Arabic, the order number, phone and creation date go through
            // AppUtils.validateArabicNumber; the customer name is shown as it is in both branches.
            if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                this.orderInfoContentBinding.orderNumberTv.setText(AppUtils.validateArabicNumber(this, this.order.getOrderNumber()));
                this.orderInfoContentBinding.customerNameTv.setText(this.order.getCustomerFirstName());
                this.orderInfoContentBinding.customerPhoneTv.setText(AppUtils.validateArabicNumber(this, this.order.getCustomerPhoneNumber()));
                // String.valueOf turns the creation date into text whatever its type.
                this.orderInfoContentBinding.orderDateTv.setText(AppUtils.validateArabicNumber(this, String.valueOf(this.order.getCreationDate())));
                orderItemsAdapter.setOrderItems(orderItems);
            } else {
                this.orderInfoContentBinding.orderNumberTv.setText(this.order.getOrderNumber());
                this.orderInfoContentBinding.customerNameTv.setText(this.order.getCustomerFirstName());
                this.orderInfoContentBinding.customerPhoneTv.setText(this.order.getCustomerPhoneNumber());
                this.orderInfoContentBinding.orderDateTv.setText(String.valueOf(this.order.getCreationDate()));
                orderItemsAdapter.setOrderItems(orderItems);
            }
            // The payment method view keeps its layout text unless the order carries a non-empty
            // method.
            if (!TextUtils.isEmpty(order.getPaymentMethod())) {
                this.orderInfoContentBinding.tvPaymentMethod.setText(order.getPaymentMethod());

            }
        }

    }

    /**
     * isCustomerInfoExpanded holds the state to leave. true means the next tap hides the section and shows
     * the plus icon; false means the next tap shows it with the minus icon.
     */
    private void customerInfoCollapsBehavior() {
        if (isCustomerInfoExpanded) {
            isCustomerInfoExpanded = false;
            this.custInfoHeaderBinding.customerInfoCollapsBut.setImageDrawable(getDrawable(R.drawable.collapse_plus_icon));
            custInfoDataBinding.getRoot().setVisibility(View.GONE);

        } else {
            isCustomerInfoExpanded = true;
            this.custInfoHeaderBinding.customerInfoCollapsBut.setImageDrawable(getDrawable(R.drawable.collapse_minus_icon));
            custInfoDataBinding.getRoot().setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same toggle as the customer section, for the order info panel, driven by isOrderInfoExpanded.
     */
    private void orderInfoCollapsBehavior() {
        if (isOrderInfoExpanded) {
            isOrderInfoExpanded = false;
            this.orderInfoHeaderBinding.orderInfoCollapsBtn.setImageDrawable(getDrawable(R.drawable.collapse_plus_icon));
            orderInfoContentBinding.getRoot().setVisibility(View.GONE);

        } else {
            isOrderInfoExpanded = true;
            this.orderInfoHeaderBinding.orderInfoCollapsBtn.setImageDrawable(getDrawable(R.drawable.collapse_minus_icon));
            orderInfoContentBinding.getRoot().setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same toggle for the item list, driven by isOrderItemsExpanded.
     */
    private void orderItemCollapsBehavior() {
        if (isOrderItemsExpanded) {
            isOrderItemsExpanded = false;
            this.orderItemsHeaderBinding.orderItemCollapsBut.setImageDrawable(getDrawable(R.drawable.collapse_plus_icon));
            orderItemDataBinding.getRoot().setVisibility(View.GONE);

        } else {
            isOrderItemsExpanded = true;
            this.orderItemsHeaderBinding.orderItemCollapsBut.setImageDrawable(getDrawable(R.drawable.collapse_minus_icon));
            orderItemDataBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }


    /*
     * onResume recycler adapaer need to notifiy to update activateion status
     * */


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from scan or activation screens lands here, so packed state and buttons are
        // recomputed from the order itself; packing is known only through the string "true".
        if (order.getOrderPacked().equals("true")) {
            orderPackedValid = true;
            orderItemsAdapter.setOrderPacked(true);
            orderItemsAdapter.notifyDataSetChanged();
            binding.btnPackagingOrderNext.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        }
        // Must run before the visibility check below, which reads the customerInfoValid value
        // recomputed here.
        checkOrderCustomerInfo(order);

        // Only packed orders add items: type "2" only while its fingerprint flag is "false", type
        // "1" always, other types never. For example, a packed order with a verified SIM and one
        // type "1" device adds just the device.
        for (OrderItem orderItem : order.getItems()) {
            switch (orderItem.getItemType()) {
                case "2": {
                    if (orderItem.getFingerPrintVerified().equalsIgnoreCase("false") && order.getOrderPacked().equals("true")) {
                        filteredSimOrderItems.add(orderItem);
                    }

                    break;
                }
                case "1": {
                    if (order.getOrderPacked().equals("true")) {
                        filteredSimOrderItems.add(orderItem);
                    }
                    break;
                }

            }


        }
        // When customer info is already valid the button's visibility is left as it is; otherwise
        // it shows only if the list above has entries.
        if (!customerInfoValid) {
            if (!filteredSimOrderItems.isEmpty()) {
                binding.customerInfo.setVisibility(View.VISIBLE);
            } else {
                binding.customerInfo.setVisibility(View.GONE);
            }
        }
        // Packing readiness is checked first, then delivery readiness, both against the adapter's
        // current items.
        updateOrderItems();
        validateNextButton();
    }

    /**
     * Returns the type "2" items whose fingerprint flag equals "false", ignoring case. An empty
     * result means every SIM is verified or the order has no SIM. The passed list is only read.
     */
    private List<OrderItem> checkOrderItemVerified(List<OrderItem> orderItems) {

        List<OrderItem> filteredOrderItems = new ArrayList<>();

        for (OrderItem orderItem : orderItems) {

            if (orderItem.getItemType().equalsIgnoreCase("2") &&
                    orderItem.getFingerPrintVerified().equalsIgnoreCase("false")) {
                filteredOrderItems.add(orderItem);
            }

        }

        return filteredOrderItems;

    }


    /**
     * customerInfoValid ends true only when the order has customer info and no unverified SIM. For
     * example, info present with one SIM still flagged "false" gives false.
     */
    private void checkOrderCustomerInfo(Order order) {
        if (order.getCustomerInfo() != null) {

            List<OrderItem> filteredOrderItems = checkOrderItemVerified(order.getItems());
            if (!filteredOrderItems.isEmpty()) {
                customerInfoValid = false;
            } else {
                customerInfoValid = true;
            }
        } else {
            customerInfoValid = false;
        }
    }

    /**
     * validatePacking holds only when every item is valid and, in the second loop, every type "2"
     * has an ICCID and every type "1" a scanned serial number.
     */
    private void updateOrderItems() {
        List<OrderItem> orderItems = orderItemsAdapter.getOrderItems();
        order.setItems(orderItems);
        validatePacking = true;
        for (int i = 0; i < orderItems.size(); i++) {
            if (!orderItems.get(i).isValid()) {
                validatePacking = false;
            }
        }
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).getItemType().equals("2")) {
                if (orderItems.get(i).getIccid() == null || orderItems.get(i).getIccid().isEmpty()) {
                    validatePacking = false;
                }
            } else if (orderItems.get(i).getItemType().equals("1")) {
                if (orderItems.get(i).getScannedSerialNumber() == null || orderItems.get(i).getScannedSerialNumber().isEmpty()) {
                    validatePacking = false;
                }
            }
        }
        // There is no else branch, so a failing check leaves the button in whatever state the
        // layout or an earlier call gave it.
        if (validatePacking) {
            /*Packing button actions*/
            binding.btnPackagingOrderNext.setBackground(getResources().getDrawable(R.drawable.orange_selector));
            binding.btnPackagingOrderNext.setTextColor(getResources().getColor(R.color.white));
            binding.btnPackagingOrderNext.setEnabled(true);
            binding.btnPackagingOrderNext.setClickable(true);
        }
    }

    /**
     * The result depends on item order. A type "2" flagged "false" sets false and stops the loop.
     * A verified type "2" sets true. A type "1" sets true only when customerInfoValid is true and
     * otherwise keeps the previous value. For example, [type "1", verified type "2"] with no
     * customer info still ends true because of the SIM.
     */
    private void validateNextButton() {
        List<OrderItem> orderItems = orderItemsAdapter.getOrderItems();
        order.setItems(orderItems);
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).getItemType().equals("2")) {
                // This comparison is case-sensitive, unlike the one in checkOrderItemVerified.
                if (orderItems.get(i).getFingerPrintVerified().equals("false")) {
                    validateNext = false;
                    break;
                } else {
                    validateNext = true;
                }
            } else if (orderItems.get(i).getItemType().equals("1")) {
                if (customerInfoValid) {
                    validateNext = true;
                }
            }
        }
        // As with packing, nothing disables the button when the check fails.
        if (validateNext) {
            /*Next button actions*/
            binding.btnNext.setBackgroundResource(R.drawable.orange_selector);
            binding.btnNext.setTextColor(getResources().getColor(R.color.white));
            binding.btnNext.setEnabled(true);
            binding.btnNext.setClickable(true);
        }

    }

    /*
     *  onActivityResult callback
     * */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so every change made here is recomputed again
        // when the activity resumes.
        switch (requestCode) {
            case 4:
                if (data != null) {
                    if (data.getStringExtra("barcode") != null) {
                        // Hands the scanned text to whichever ScanListener was last registered
                        // through setObserver.
                        observer.onScanNumberChanged(data.getStringExtra("barcode"));
                    }
                }
                break;
            case 111:
                if (data != null) {
                    OrderItem orderItem = data.getParcelableExtra("orderItem");
                    if (orderItem != null) {
                        // The adapter replaces its matching entry with the scanned item, and the
                        // checks in onResume then see it.
                        orderItemsAdapter.updateOrderItem(orderItem);
                    }
                }

                break;
            case 115: {
                if (data != null) {
                    CustomerInfo customerInfo = data.getParcelableExtra("CustomerInfo");
                    if (customerInfo != null) {
                        order.setCustomerInfo(customerInfo);
                        // Customer info arriving under 115 is marked valid without looking at the
                        // SIM flags, unlike checkOrderCustomerInfo.
                        customerInfoValid = true;
                        binding.customerInfo.setVisibility(View.GONE);
                        orderItemsAdapter.setCustomerInfo(customerInfoValid);
                        orderItemsAdapter.notifyDataSetChanged();
                        validateNextButton();
                    }
                }

                break;
            }
            case 116:
            case 117: {
                if (data != null) {
                    // When the activation screen returns "self" as true, this activity finishes
                    // without touching any item.
                    boolean self = data.getBooleanExtra("self", false);
                    if (self) {
                        finish();
                    } else {
                        OrderItem returnedItem = data.getParcelableExtra("orderItem");
                        if (returnedItem != null) {
                            // Items are matched by ICCID, so every item that shares the returned
                            // ICCID gets the same verification flag. Items without an ICCID, such
                            // as devices, never match.
                            for (OrderItem item : order.getItems()) {
                                // The returned item's ICCID is dereferenced here, so 116 and 117
                                // results must carry one.
                                if (returnedItem.getIccid().equals(item.getIccid())) {
                                    item.setFingerPrintVerified(returnedItem.getFingerPrintVerified());
                                }
                            }
                            String driverUserName = AppPreferenceManager.getInstance().getUserProfile().getUsername();
                            // The updated order is sent out through the view model, tagged with
                            // the logged-in user's name.
                            orderDetailsViewModel.updateOrderStatus(order, driverUserName);
                            orderItemsAdapter.updateOrderItem(returnedItem);
                        }
                    }
                }

                break;
            }
        }
    }

    private void observeViewModel() {
        // The request carries the current items and the order number; observing with this activity
        // as lifecycle owner stops updates once it is destroyed.
        PackOrderRequestModel packOrderRequestModel = new PackOrderRequestModel();
        packOrderRequestModel.setOrderItems(order.getItems());
        packOrderRequestModel.setOrderNumber(order.getOrderNumber());
        orderDetailsViewModel.packOrder(packOrderRequestModel).observe(this, packResponse -> processResponse(packResponse));
    }

    private void processResponse(StatusResponse<GenerericResponseModel> packResponse) {

        // LOADING only shows the spinner. ERROR hides it, enables the button again, shows a toast
        // when an error text exists and passes the response data to onServerError.
        switch (packResponse.status) {

            case ERROR: {
                hideLoading();
                binding.btnPackagingOrderNext.setEnabled(true);
                if (packResponse.error != null) {
                    showToast(packResponse.error);
                }
                onServerError(packResponse.data);
                break;
            }
            case LOADING: {
                showLoading();
                break;
            }

            case SUCCESS: {
                hideLoading();
                // Both branches mark the order packed in the same way; when the response code
                // equals "610", the first branch also opens AgentVerificationActivity afterwards.
                if (packResponse.data.getCode() != null && packResponse.data.getCode().equals("610")) {
                    // The packed flag stored on the order is what onResume reads later, so this
                    // local write keeps the button swap in place after the screen comes back.
                    order.setOrderPacked("true");
                    binding.customerInfo.setVisibility(View.VISIBLE);
                    orderPackedValid = true;
                    orderItemsAdapter.setOrderPacked(true);
                    order.setOrderPacked("true");
                    String driverUserName = AppPreferenceManager.getInstance().getUserProfile().getUsername();
                    orderDetailsViewModel.updateOrderStatus(order, driverUserName);
                    orderItemsAdapter.notifyDataSetChanged();
                    binding.btnPackagingOrderNext.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                    this.setLoadingIndicator(false);
                    Toast.makeText(this, packResponse.data.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.btnPackagingOrderNext.setEnabled(true);
                    Intent intent = new Intent(OrderDetailsActivity.this, AgentVerificationActivity.class);
                    startActivity(intent);
                } else {
                    order.setOrderPacked("true");
                    binding.customerInfo.setVisibility(View.VISIBLE);
                    orderPackedValid = true;
                    orderItemsAdapter.setOrderPacked(true);
                    order.setOrderPacked("true");
                    String driverUserName = AppPreferenceManager.getInstance().getUserProfile().getUsername();
                    orderDetailsViewModel.updateOrderStatus(order, driverUserName);
                    orderItemsAdapter.notifyDataSetChanged();
                    binding.btnPackagingOrderNext.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                    this.setLoadingIndicator(false);
                    Toast.makeText(this, packResponse.data.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.btnPackagingOrderNext.setEnabled(true);
                }
                break;
            }

        }

    }

    @Override
    public void scan(OrderItem orderItem) {
        // Item scans return under request code 111, where the adapter takes the scanned item.
        Intent intent = new Intent(this, ScanOrderActivity.class);
        intent.putExtra("orderItem", orderItem);
        startActivityForResult(intent, 111);
    }

    @Override
    public void navigateToOtp(OrderItem orderItem) {
        // The self-activation preference picks the target screen; both screens get the order, the
        // item and the method value, and both return under 117.
        if (AppPreferenceManager.getInstance().getIsSelfActivation()) {
            Intent intent = new Intent(OrderDetailsActivity.this, SelfActivationActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("orderItem", orderItem);
            intent.putExtra(ACTIVATION_METHOD, IAMOTP_ACTIVATION);
            startActivityForResult(intent, 117);
        } else {
            Intent intent = new Intent(OrderDetailsActivity.this, IamTokenActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("orderItem", orderItem);
            intent.putExtra(ACTIVATION_METHOD, IAMOTP_ACTIVATION);
            startActivityForResult(intent, 117);
        }


    }

    @Override
    public void navigateToFingerPrint(OrderItem orderItem) {
        // Same choice as for OTP, but with the fingerprint value and request code 116, which
        // onActivityResult handles like 117.
        if (AppPreferenceManager.getInstance().getIsSelfActivation()) {
            Intent intent = new Intent(OrderDetailsActivity.this, SelfActivationActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("orderItem", orderItem);
            intent.putExtra(ACTIVATION_METHOD, FINGERPRINT_ACTIVATION);
            startActivityForResult(intent, 116);
        } else {
            Intent intent = new Intent(OrderDetailsActivity.this, CustomerFingerPrintActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("orderItem", orderItem);
            intent.putExtra(ACTIVATION_METHOD, FINGERPRINT_ACTIVATION);
            startActivityForResult(intent, 116);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission request code is the one OrderCustomerInfoDialog defines, and only the
        // first grant result is checked before the scanner opens under request code 4.
        switch (requestCode) {
            case OrderCustomerInfoDialog.CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setObserver(observer);
                    Intent intent = new Intent(this, ScanBarcodeActivity.class);
                    startActivityForResult(intent, 4);
                } else {
                    Toast.makeText(this, "Application Need Camera Please grant Permission", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFill(CustomerInfo customerInfo) {
        if (customerInfo != null) {
            if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                this.orderInfoContentBinding.customerIdTv.setText(AppUtils.validateArabicNumber(this, customerInfo.getCustomerId()));
            } else {
                this.orderInfoContentBinding.customerIdTv.setText(customerInfo.getCustomerId());

            }

            order.setCustomerInfo(customerInfo);
            updateOrderStatus(order);
            customerInfoValid = true;
            binding.customerInfo.setVisibility(View.GONE);
            // Runs with customerInfoValid already true, so type "1" items can enable Next even
            // before the adapter is refreshed.
            validateNextButton();
            orderItemsAdapter.setCustomerInfo(customerInfoValid);
            orderItemsAdapter.notifyDataSetChanged();
            custInfoDataBinding.getRoot().setVisibility(View.VISIBLE);
            custInfoHeaderBinding.getRoot().setVisibility(View.VISIBLE);
            if (LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")) {
                custInfoDataBinding.docType.setText(customerInfo.getIdentityType().getArabicTranslation());
                custInfoDataBinding.id.setText(AppUtils.validateArabicNumber(this, customerInfo.getCustomerId()));
            } else {
                custInfoDataBinding.docType.setText(customerInfo.getIdentityType().getType());
                custInfoDataBinding.id.setText(customerInfo.getCustomerId());

            }
        }
    }

    /**
     * Writes the whole order under "orders/<order number>" and again under "agent_route/<encoded
     * user name>/<order number>"; neither completion listener acts on the result.
     */
    private void updateOrderStatus(Order order) {

        String driverUserName = AppPreferenceManager.getInstance().getUserProfile().getUsername();

        //update order status in firebase
        DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();
        databaseRef.child("orders").child(order.getOrderNumber()).setValue(order, (error, ref) -> {

        });

        // The user name goes through AppUtils.fireBaseDriverUserNameEnconding before being used as
        // a key, since Firebase keys cannot contain characters such as '.', '#', '$', '[' or ']'.
        String encodedDriverUserName = AppUtils.fireBaseDriverUserNameEnconding(driverUserName);
        databaseRef.child("agent_route").child(encodedDriverUserName).child(order.getOrderNumber()).setValue(order, (error, ref) -> {

        });

    }

    /**
     * Replaces the listener that receives the barcode from request code 4, so the last caller
     * wins.
     */
    public void setObserver(ScanListener observer) {
        this.observer = observer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding after super.onDestroy releases its view references with the
        // activity.
        binding = null;
    }
}
