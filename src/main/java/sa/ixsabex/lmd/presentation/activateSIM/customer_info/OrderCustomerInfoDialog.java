/*
 * Shows a full-screen dialog that collects a customer's identity document and national address,
 * checks them, and hands a CustomerInfo to a listener before closing. Every typed value and every
 * dropdown choice is mirrored into the activity-scoped OrderDetailsViewModel, which is how a
 * recreated dialog gets its order, listener and inputs back. Loading runs as a chain of LiveData
 * requests: identity types first, then nationalities (skipped for Saudi ID) and regions once a
 * type is known, and cities after a region is picked. When the order already carries an ID type
 * name and value, those fields are filled and locked and the chain continues without a user
 * choice. Pressing next runs validateCustomerInfo, then validateInputAddress, and submits only
 * when both pass.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.List;
import java.util.Objects;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CityResponseModel;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.CustomerInfo;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.IdentityType;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.Nationality;
import sa.ixsabex.lmd.data.activateSIM.customer_info.model.RegionResponseModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.databinding.DialogFragmentCustomerInfoBinding;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters.CityAdapter;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters.IdTypeAdapter;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters.NationalitiesAdapter;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.adapters.RegionAdapter;
import sa.ixsabex.lmd.presentation.activateSIM.customer_info.listenar.onFillCustomerInfoData;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsActivity;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsViewModel;
import sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode.ScanBarcodeActivity;
import sa.ixsabex.lmd.presentation.base.BaseDialogFragment;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.scanner.ScanListener;

/**
 * Implements ScanListener so a scanned code can be pushed into the ID field through
 * onScanNumberChanged.
 */
public class OrderCustomerInfoDialog extends BaseDialogFragment implements ScanListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any method touching the views must run
     * between those two callbacks.
     */
    private DialogFragmentCustomerInfoBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
     * and any recreated dialog see; it holds the order, every selection and the typed field texts.
     */
    private OrderDetailsViewModel orderDetailsViewModel;
    /**
     * Filled only by the SUCCESS reply for identity types; the dropdown adapter and the CITC name
     * lookup both read it, so neither may run before that reply.
     */
    private List<IdentityType> mIdTypes;
    /**
     * Receives the finished CustomerInfo in submitCustomerInfo; comes from the two-argument
     * constructor or, when null, from the host activity.
     */
    private onFillCustomerInfoData mListener;
    public  static final String TAG = "OrderCustomerInfoDialog";

    //value holds the returned CITC customer information
    private Order order;

    /**
     * Used when the system recreates the dialog; order and listener stay null here and
     * onCreateView fills them.
     */
    public OrderCustomerInfoDialog(){
        super();
    }

    /**
     * Used when the dialog is opened in code; the order may be null, which idTypeStatus treats as
     * having no CITC data.
     */
    public OrderCustomerInfoDialog(onFillCustomerInfoData onFillCustomerInfoData, Order order) {
        this.mListener = onFillCustomerInfoData;
        this.order = order;
    }

    /**
     * Request code handed to requestPermissions on the activity, so the permission result arrives
     * at the activity's callback and is matched there by this value.
     */
    public static final int CAMERA_PERMISSION_CODE = 1;


    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, hence the check
        // before resizing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen in both directions; done in onStart because
            // the window exists only once the dialog is being shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentCustomerInfoBinding.inflate(inflater,container,false);
        // Scoped to the activity rather than this fragment, so values survive the dialog being
        // dismissed or recreated.
        orderDetailsViewModel = new ViewModelProvider(requireActivity()).get(OrderDetailsViewModel.class);


        // sync active order; a dialog the system recreated through the no-argument constructor
        // takes the order kept in the view model and reports to its host activity
        if (order == null) order = orderDetailsViewModel.order;
        // Writes the active order back so that a later recreation, which starts with order null,
        // can read it from here.
        orderDetailsViewModel.order = order;
        // The cast throws ClassCastException if the host activity does not implement
        // onFillCustomerInfoData.
        if (mListener == null) mListener = (onFillCustomerInfoData) requireActivity();

        // Watchers are attached here, before retrieveCustomerData runs in onViewCreated, so
        // restored texts pass through them and are written back to the same view model fields.
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        // Starts the loading chain; nationalities, regions and cities are requested only after an
        // identity type is known.
        getIdType();

        // restore customer data kept in the view model, if any
        retrieveCustomerData();
    }

    /**
     * Pushes each non-null saved value into its view; null means the user never touched that
     * field, so it is left as the layout sets it. Dropdown selections are stored as whole objects
     * and shown through the mapping methods in the current language.
     */
    private void retrieveCustomerData() {
        if(orderDetailsViewModel.streetName != null) {
            binding.stName.setText(orderDetailsViewModel.streetName);
        }

        if(orderDetailsViewModel.customerId != null) {
            binding.editId.setText(orderDetailsViewModel.customerId);
        }

        if(orderDetailsViewModel.buildingNum != null) {
            binding.buildingNumber.setText(orderDetailsViewModel.buildingNum);
        }

        if(orderDetailsViewModel.additionalNumber != null) {
            binding.additionalNumber.setText(orderDetailsViewModel.additionalNumber);
        }

        if(orderDetailsViewModel.zipCode != null) {
            binding.zipCode.setText(orderDetailsViewModel.zipCode);
        }

        if(orderDetailsViewModel.unitNumber != null) {
            binding.unitNumber.setText(orderDetailsViewModel.unitNumber);
        }

        if(orderDetailsViewModel.districtName != null) {
            binding.district.setText(orderDetailsViewModel.districtName);
        }

        if(orderDetailsViewModel.mSelectedCity != null) {
            // the response contains the whole object, so we have to set the translation text
            mappingCityTranslateText(orderDetailsViewModel.mSelectedCity);
        }

        if(orderDetailsViewModel.mSelectedIdentityType != null){
            mappingIdTypeTranslateText(orderDetailsViewModel.mSelectedIdentityType);
        }

        if(orderDetailsViewModel.mSelectedRegion != null){
            mappingRegionTranslateText(orderDetailsViewModel.mSelectedRegion);
        }

        if(orderDetailsViewModel.mSelectedNationality != null){
            mappingNationalityTranslateText(orderDetailsViewModel.mSelectedNationality);
        }
    }

    /**
     * Attaches one watcher per typed field. On every change the watcher compares the length with a
     * fixed limit: at the limit focus moves to the next field, and for the numeric fields any
     * other length sets that field's error. afterTextChanged copies the text into the matching
     * view model field so it can be restored later.
     */
    private void initViews() {
        binding.district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // District and street name only move focus at exactly 50 characters and set no
                // error; focus runs district, street name, building, unit, zip, additional number,
                // then the Next button.
                if (Objects.requireNonNull(binding.district.getText()).toString().length() == 50) {
                    binding.stName.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.districtName = binding.district.getText().toString();
            }
        });

        binding.stName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Objects.requireNonNull(binding.stName.getText()).toString().length() == 50) {
                    binding.buildingNumber.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.streetName = binding.stName.getText().toString();
            }
        });

        binding.buildingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Exact match: typing 12 sets the building-number error, and 1234 moves focus to
                // the unit number. Each change shorter than four sets the error again.
                if (Objects.requireNonNull(binding.buildingNumber.getText()).toString().length() == 4) {
                    binding.unitNumber.requestFocus();
                } else {
                    binding.buildingNumber.setError(getResources().getString(R.string.enter_building_number));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.buildingNum = binding.buildingNumber.getText().toString();
            }
        });

        binding.unitNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Unit number also needs exactly four characters before focus moves to the zip
                // code.
                if (Objects.requireNonNull(binding.unitNumber.getText()).toString().length() == 4) {
                    binding.zipCode.requestFocus();
                } else {
                    binding.unitNumber.setError(getResources().getString(R.string.invalid_unit_number));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.unitNumber = binding.unitNumber.getText().toString();
            }

        });

        binding.zipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Zip code needs five characters; for example 1234 sets the invalid-zip error and
                // 12345 moves focus to the additional number.
                if (Objects.requireNonNull(binding.zipCode.getText()).toString().length() == 5) {
                    binding.additionalNumber.requestFocus();
                } else {
                    binding.zipCode.setError(getResources().getString(R.string.invalid_zip));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.zipCode = binding.zipCode.getText().toString();
            }
        });

        binding.additionalNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // At four characters focus goes to the Next button, ending the chain of fields.
                if (Objects.requireNonNull(binding.additionalNumber.getText()).toString().length() == 4) {
                    binding.buttonNext.requestFocus();
                } else {
                    binding.additionalNumber.setError(getResources().getString(R.string.invalid_additional_number));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderDetailsViewModel.additionalNumber = binding.additionalNumber.getText().toString();
            }
        });

        binding.editId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String type;
                // The ID is checked only once a type is selected; before that, typing sets no
                // error.
                if (orderDetailsViewModel.mSelectedIdentityType != null) {
                    type = orderDetailsViewModel.mSelectedIdentityType.getType();
                    validateId(s, type);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saved on every change so a recreated dialog restores the ID through
                // retrieveCustomerData.
                orderDetailsViewModel.customerId = binding.editId.getText().toString();

            }
        });
    }


    private void initEvents() {

        // The dialog registers itself as the scan observer before any check, so a scan finished
        // after a permission grant still reaches onScanNumberChanged.
        binding.btnScanId.setOnClickListener(view -> {
            // The dialog is the scan observer either way; without camera permission this asks for
            // it and the activity opens the scanner once it is granted.
            ((OrderDetailsActivity) Objects.requireNonNull(getActivity())).setObserver(this);
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            } else {
                Intent intent = new Intent(view.getContext(), ScanBarcodeActivity.class);
                // Started through the activity with request code 4, so the scan result goes to the
                // activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 4);
            }
        });


        // Submission happens only through this button; validateCustomerInfo decides whether
        // submitCustomerInfo runs.
        binding.buttonNext.setOnClickListener(view -> validateCustomerInfo());
    }


    private void getIdType() {
        // Observed with the view as owner, so a reply that comes after the dialog closed does not
        // touch binding, which is null after onDestroyView.
        orderDetailsViewModel.getIdentityTypesItem().observe(getViewLifecycleOwner(), this::idTypeStatus);

    }

    private void getNationalities() {
        // Sends the selected type's id as a string and dereferences mSelectedIdentityType, so
        // callers set it first; observed with the fragment itself as owner.
        orderDetailsViewModel.getNationalitesItem(String.valueOf(orderDetailsViewModel.mSelectedIdentityType.getId())).observe(this, this::nationalityStatus);
    }

    private void getRegion() {
        // Regions do not depend on the identity type; this runs once a type is chosen or taken
        // from the order.
        orderDetailsViewModel.getRegionItem().observe(this, this::regionStatus);
    }

    private void getCity(RegionResponseModel mSelectedRegion) {
        // Cities are requested for the region just picked; the reply fills the city dropdown
        // through cityStatus.
        orderDetailsViewModel.getCityItem(mSelectedRegion).observe(this, this::cityStatus);
    }

    /**
     * When the order already carries an ID type name and value from CITC, the fields are filled
     * and locked instead of offering a choice. Otherwise, and when the name matches no loaded
     * type, the types are offered in the dropdown.
     */
    private void idTypeStatus(StatusResponse<List<IdentityType>> listStatusResponse) {

        // Each status handler follows the same pattern: LOADING shows the progress indicator,
        // SUCCESS hides it and fills a dropdown, ERROR hides it and shows the message only when
        // one is present.
        switch (listStatusResponse.status){
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // Must be stored before either branch below, since both the adapter and the name
                // lookup read mIdTypes.
                mIdTypes = listStatusResponse.data;

                // to check if the CITC response returned customer info, so we will disable these widgets.
                // otherwise, set an adapter that holds the identity types
                if(order != null) {
                    // Both the name and the value are needed; with only one of them the user picks
                    // the type from the dropdown.
                    if (order.getCustomerIdTypeName() != null && order.getCustomerIdValue() != null) {
                        // Matches by type name, ignoring case; returns null when no type matches,
                        // and the fields are then left unlocked with the types offered.
                        IdentityType returnedCustomerType = findIdTypeIterator(order.getCustomerIdTypeName(), mIdTypes);
                        initViewCITCReturnCustomerId(returnedCustomerType, order.getCustomerIdValue());
                    } else
                        prepareIdTypeAdapter();
                } else
                    prepareIdTypeAdapter();
                break;
            case ERROR:
                hideLoading();
                if (listStatusResponse.error != null) showToast(listStatusResponse.error);
                break;
        }
    }

    private void nationalityStatus(StatusResponse<List<Nationality>> listStatusResponse) {
        switch (listStatusResponse.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // Enables the nationality field and gives it the loaded list; each new reply
                // replaces the adapter and its click listener.
                binding.editNationalitiesLayout.setEnabled(true);
                prepareNationalityAdapter(listStatusResponse.data);
                break;
            case ERROR:
                hideLoading();
                if (listStatusResponse.error != null) showToast(listStatusResponse.error);
                break;
        }
    }

    private void regionStatus(StatusResponse<List<RegionResponseModel>> listStatusResponse) {
        switch (listStatusResponse.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // The region field is enabled only after the region list arrives.
                binding.spinnerRegionOnlineLayout.setEnabled(true);
                prepareRegionsAdapter(listStatusResponse.data);
                break;
            case ERROR:
                hideLoading();
                if (listStatusResponse.error != null) showToast(listStatusResponse.error);
                break;
        }
    }

    private void cityStatus(StatusResponse<List<CityResponseModel>> listStatusResponse) {
        switch (listStatusResponse.status) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // The city field is enabled only after the cities for the selected region arrive.
                binding.spinnerCityOnlineLayout.setEnabled(true);
                prepareCitiesAdapter(listStatusResponse.data);
                break;
            case ERROR:
                hideLoading();
                if (listStatusResponse.error != null) showToast(listStatusResponse.error);
                break;
        }
    }

    /**
     * Fills the type dropdown from mIdTypes and reacts to a pick. A pick resets the ID, stores the
     * type, sets the ID key listener for it, shows or hides nationality, and loads regions.
     */
    private void prepareIdTypeAdapter() {
        IdTypeAdapter adapter = new IdTypeAdapter(Objects.requireNonNull(getContext()),
                R.layout.list_item, mIdTypes);
        binding.editDocumentTypes.setAdapter(adapter);

        // Removing the key listener stops typing in the dropdown, so its text only changes through
        // a list pick or setText.
        binding.editDocumentTypes.setKeyListener(null);

        binding.editDocumentTypes.setOnItemClickListener((parent, view, position, id) -> {
            binding.editDocumentTypes.setError(null);
            // Clearing the ID fires its watcher, which, when a type was already selected, marks
            // the now empty field with the enter-ID error against the previous type.
            binding.editId.getText().clear();

            // With an empty list no item can be picked, so the previous selection is kept.
            if (mIdTypes.size() > 0) {
                orderDetailsViewModel.mSelectedIdentityType = (IdentityType) parent.getItemAtPosition(position);
            }

            if (orderDetailsViewModel.mSelectedIdentityType != null) {
                mappingIdTypeTranslateText(orderDetailsViewModel.mSelectedIdentityType);
            }

            // Throws if no type was ever selected; otherwise switches the ID field between letters
            // and dialer input.
            setIdInputType(Objects.requireNonNull(orderDetailsViewModel.mSelectedIdentityType).getType());


            // Saudi ID hides both nationality views and skips the nationality request; every other
            // type loads nationalities and shows the field.
            if (orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.SAUDI_ID.getValue())) {
                binding.editNationalities.setVisibility(View.GONE);
                binding.editNationalitiesLayout.setVisibility(View.GONE);
            } else {
                getNationalities();
                binding.editNationalities.setVisibility(View.VISIBLE);
                binding.editNationalitiesLayout.setVisibility(View.VISIBLE);
            }
            // Regions load after every type pick, so picking again refreshes the region list.
            getRegion();
        });
    }

    /**
     * A picked nationality is stored in the view model and shown in the current language; the text
     * field is what validateCustomerInfo checks.
     */
    private void prepareNationalityAdapter(List<Nationality> nationalityItems) {
        NationalitiesAdapter nationalitiesAdapter = new NationalitiesAdapter(Objects.requireNonNull(requireContext()), nationalityItems);
        binding.editNationalities.setAdapter(nationalitiesAdapter);

        binding.editNationalities.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.editNationalities.setError(null);
            orderDetailsViewModel.mSelectedNationality = (Nationality) adapterView.getItemAtPosition(position);

            if(orderDetailsViewModel.mSelectedNationality != null){
                mappingNationalityTranslateText(orderDetailsViewModel.mSelectedNationality);
            }
        });
    }

    private void prepareRegionsAdapter(List<RegionResponseModel> regionItems) {
        RegionAdapter regionsAdapter = new RegionAdapter(Objects.requireNonNull(requireContext()), regionItems);
        binding.spinnerRegionOnline.setAdapter(regionsAdapter);

        // Picking a region stores it, shows its translated name and starts the city request for
        // it.
        binding.spinnerRegionOnline.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.spinnerRegionOnline.setError(null);
            orderDetailsViewModel.mSelectedRegion = (RegionResponseModel) adapterView.getItemAtPosition(position);

            if(orderDetailsViewModel.mSelectedRegion != null){
                mappingRegionTranslateText(orderDetailsViewModel.mSelectedRegion);
            }

            // The city text is cleared but mSelectedCity keeps the old city; validateInputAddress
            // also checks the city text, which forces a new city pick.
            binding.spinnerCityOnline.getText().clear();


            getCity(orderDetailsViewModel.mSelectedRegion);
        });
    }

    private void prepareCitiesAdapter(List<CityResponseModel> cityItems) {
        CityAdapter cityAdapter = new CityAdapter(Objects.requireNonNull(getContext()), cityItems);
        binding.spinnerCityOnline.setAdapter(cityAdapter);

        // Stores the picked city and shows its name in the current language; it is read back by
        // validateInputAddress and submitCustomerInfo.
        binding.spinnerCityOnline.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.spinnerCityOnline.setError(null);
            orderDetailsViewModel.mSelectedCity = (CityResponseModel) adapterView.getItemAtPosition(position);

            if(orderDetailsViewModel.mSelectedCity != null){
                mappingCityTranslateText(orderDetailsViewModel.mSelectedCity);
            }


        });
    }

    /**
     * Returns the first type whose name equals the given one ignoring case, for example iqama
     * matches Iqama; null when none matches.
     */
    private IdentityType findIdTypeIterator(String customerIdTypeName, List<IdentityType> identityTypes) {
        for(IdentityType identityType : identityTypes) {
            if(identityType.getType().equalsIgnoreCase(customerIdTypeName)) {
                return identityType;
            }
        }

        return null;
    }


    /**
     * Locks the ID, scan button and type dropdown when CITC supplied a known type and value, then
     * continues the loading chain as a user pick would. With no match it falls back to the
     * dropdown.
     */
    private void initViewCITCReturnCustomerId(IdentityType returnedCustomerType, String customerId) {
        if (returnedCustomerType != null && customerId != null) {
            binding.editId.setText(customerId);
            binding.editId.setEnabled(false);
            binding.btnScanId.setEnabled(false);
            mappingIdTypeTranslateText(returnedCustomerType);
            // Validation is called directly because setText fired the ID watcher before
            // mSelectedIdentityType was set, so that watcher may have skipped the check.
            validateId(customerId, returnedCustomerType.getType());
            binding.editDocumentTypes.setEnabled(false);

            // Stored only after the views are filled; validateCustomerInfo and
            // validateInputAddress read the type from here.
            orderDetailsViewModel.mSelectedIdentityType = returnedCustomerType;

            if (!orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.SAUDI_ID.getValue())) {
                getNationalities();
            } else {
                // Only the layout is hidden here, while the dropdown pick path also hides the
                // nationality field itself.
                binding.editNationalitiesLayout.setVisibility(View.GONE);
            }
            getRegion();
        } else {
            prepareIdTypeAdapter();
        }
    }

    /**
     * GCC types accept letters, which TextKeyListener upper-cases as typed; all other types get
     * DialerKeyListener, which accepts digits and dialer symbols.
     */
    private void setIdInputType(String type) {
        if (type.equalsIgnoreCase(DocumentTypes.GCC.getValue()) || type.equalsIgnoreCase(DocumentTypes.GCC_PASSWORD.getValue())) {
            binding.editId.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, false));
        } else {
            binding.editId.setKeyListener(new DialerKeyListener());
        }

        // setFilters replaces the field's whole filter array with the symbol filter.
        binding.editId.setFilters(new InputFilter[]{filter});
    }

    /**
     * First stage of the submit check: a type text and an ID are required, and a nationality text
     * unless the type is exempt. Each failure sets an error on one field and stops; the first
     * failing field wins.
     */
    private void validateCustomerInfo() {
        if (!binding.editDocumentTypes.getText().toString().equals("")) {
            if (!Objects.requireNonNull(binding.editId.getText()).toString().equals("")) {
                // Saudi ID, the two pilgrim types and temporary iqama need no nationality, so they
                // go straight to submitCustomerInfo.
                if (orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.SAUDI_ID.getValue()) ||  orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.PASSPORT_PILGRIMS.getValue())||
                        orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.BORDER_NUMBER_PILGRIMS.getValue()) ||  orderDetailsViewModel.mSelectedIdentityType.getType().equalsIgnoreCase(DocumentTypes.TEMPORARY_IQAMA.getValue())) {
                    submitCustomerInfo();
                } else {
                    if (!binding.editNationalities.getText().toString().equals("")) {
                        submitCustomerInfo();
                    } else {
                        binding.editNationalities.setError(getResources().getText(R.string.choose_nationalities));
                    }
                }
            } else {
                binding.editId.setError(getResources().getText(R.string.enter_id));
            }
        } else {
            binding.editDocumentTypes.setError(getResources().getText(R.string.choose_id_type));
        }

    }

    /**
     * Arabic locale shows the Arabic name, any other language the type name; the false argument
     * keeps the dropdown from filtering or opening.
     */
    private void mappingIdTypeTranslateText(IdentityType identityType){
        if(LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")){
            binding.editDocumentTypes.setText(identityType.getArabicTranslation(),false);
        } else {
            binding.editDocumentTypes.setText(identityType.getType(),false);
        }
    }

    private void mappingNationalityTranslateText(Nationality nationality){
        if(LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")){
            binding.editNationalities.setText(nationality.getNationalityArabic(),false);
        } else {
            binding.editNationalities.setText(nationality.getNationality(),false);
        }
    }

    private void mappingRegionTranslateText(RegionResponseModel regionResponseModel){
        // Only Arabic and English are handled, each only when its name is present; otherwise the
        // region text is left as it is.
        if(LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar" ) && regionResponseModel.getRegionNameAr() != null){
            binding.spinnerRegionOnline.setText(regionResponseModel.getRegionNameAr(),false);
        } else if(LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("en" ) && regionResponseModel.getRegionNameEn() != null){
            binding.spinnerRegionOnline.setText(regionResponseModel.getRegionNameEn(),false);
        }

    }

    /**
     * Arabic shows the Arabic city name; any other language shows the English one.
     */
    private void mappingCityTranslateText(CityResponseModel cityResponseModel){
        if(LocaleChanger.getLocale().getLanguage().equalsIgnoreCase("ar")){
            binding.spinnerCityOnline.setText(cityResponseModel.getCityNameAr(),false);
        } else {
            binding.spinnerCityOnline.setText(cityResponseModel.getCityNameEn(),false);
        }
    }



    /**
     * Second stage of the submit check, run from submitCustomerInfo. Each failure sets one field's
     * error, plus a toast for the dropdown fields, and returns false at the first problem found.
     */
    private boolean validateInputAddress() {
        // Identity type id 1 and the types validateCustomerInfo exempts by name need no
        // nationality here.
        String type = orderDetailsViewModel.mSelectedIdentityType.getType();
        if (orderDetailsViewModel.mSelectedIdentityType.getId() != 1 && !type.equalsIgnoreCase(DocumentTypes.PASSPORT_PILGRIMS.getValue())
                && !type.equalsIgnoreCase(DocumentTypes.BORDER_NUMBER_PILGRIMS.getValue()) && !type.equalsIgnoreCase(DocumentTypes.TEMPORARY_IQAMA.getValue())
                && orderDetailsViewModel.mSelectedNationality == null) {
            binding.editNationalities.setError(getResources().getString(R.string.choose_nationalities));
            Toast.makeText(getActivity(), "" + getResources().getString(R.string.choose_nationalities), Toast.LENGTH_SHORT).show();
            return false;
        } else if (orderDetailsViewModel.mSelectedRegion == null || binding.spinnerRegionOnline.getText().length() == 0) {
            binding.spinnerRegionOnline.setError(getResources().getString(R.string.select_region));
            Toast.makeText(getActivity(), "" + getResources().getString(R.string.select_region), Toast.LENGTH_SHORT).show();
            return false;
        } else if (orderDetailsViewModel.mSelectedCity == null || binding.spinnerCityOnline.getText().length() == 0) {
            binding.spinnerCityOnline.setError(getResources().getString(R.string.select_city));
            Toast.makeText(getActivity(), "" + getResources().getString(R.string.select_city), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Objects.requireNonNull(binding.district.getText()).toString().equals("")) {
            binding.district.setError(getResources().getString(R.string.select_district));
            return false;
        } else if (Objects.requireNonNull(binding.stName.getText()).toString().length() == 0) {
            binding.stName.setError(getResources().getString(R.string.enter_st_name));
            return false;
        } else if (Objects.requireNonNull(binding.buildingNumber.getText()).toString().length() < 4) {
            binding.buildingNumber.setError(getResources().getString(R.string.enter_building_number));
            return false;
        } else if (Objects.requireNonNull(binding.unitNumber.getText()).toString().length() < 4) {
            binding.unitNumber.setError(getResources().getString(R.string.invalid_unit_number));
            return false;
        } else if (Objects.requireNonNull(binding.zipCode.getText()).toString().length() < 5) {
            binding.zipCode.setError(getResources().getString(R.string.invalid_zip));
            return false;
        } else if (Objects.requireNonNull(binding.additionalNumber.getText()).toString().length() < 4) {
            binding.additionalNumber.setError(getResources().getString(R.string.invalid_additional_number));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds CustomerInfo from the views and the stored selections only after validateInputAddress
     * passes, then hands it to the listener and closes the dialog.
     */
    private void submitCustomerInfo() {

        if (validateInputAddress()) {
            CustomerInfo customerInfo = new CustomerInfo();

            customerInfo.setCustomerId(Objects.requireNonNull(binding.editId.getText()).toString());
            customerInfo.setIdentityType(orderDetailsViewModel.mSelectedIdentityType);
            // Nationality is null for types that never loaded one, such as Saudi ID.
            customerInfo.setNationality(orderDetailsViewModel.mSelectedNationality);
            // Integer.parseInt throws NumberFormatException unless the building number is a plain
            // integer that fits an int.
            customerInfo.setBuildingNum(Integer.parseInt(Objects.requireNonNull(binding.buildingNumber.getText()).toString()));
            customerInfo.setStreetName(Objects.requireNonNull(binding.stName.getText()).toString());
            customerInfo.setAdditionalNumber(Objects.requireNonNull(binding.additionalNumber.getText()).toString());
            customerInfo.setZipCode(Objects.requireNonNull(binding.zipCode.getText()).toString());
            customerInfo.setUnitNumber(Objects.requireNonNull(binding.unitNumber.getText()).toString());
            customerInfo.setRegionResponseModel(orderDetailsViewModel.mSelectedRegion);
            customerInfo.setCityResponseModel(orderDetailsViewModel.mSelectedCity);
            customerInfo.setDistrictName(Objects.requireNonNull(binding.district.getText()).toString());
            // The listener is the one given to the constructor, or the host activity.
            mListener.onFill(customerInfo);
            // Dismissed only after the listener has the data; a failed check keeps the dialog open
            // with the errors shown.
            dismiss();
        }
    }


    /**
     * Checks the ID against its type by name, trimmed and case-sensitive. An empty ID sets the
     * enter-ID error; a type with no case here leaves the current error unchanged.
     */
    private void validateId(CharSequence s, String type) {
        if (s.length() != 0) {
            switch (type.trim()) {
                case "Saudi ID":
                    // A Saudi ID must start with 1 and have exactly ten characters: 1234567890
                    // clears the error, 12345 gets the length error, 2234567890 the start error.
                    if (s.length() >= 1 && s.charAt(0) != '1') {
                        binding.editId.setError(getResources().getString(R.string.saudi_id_start_error_msg));
                    } else if (s.length() >= 10 && s.length() <= 10) {
                        binding.editId.setError(null);
                    } else {
                        binding.editId.setError(getResources().getString(R.string.saudi_id_error_msg));
                    }
                    break;
                case "Iqama":
                    // An Iqama must start with 2; the first-digit check runs before the length
                    // check, so a wrong first digit always shows the start error.
                    if (s.length() >= 1 && s.charAt(0) != '2') {
                        binding.editId.setError(getResources().getString(R.string.iqama_id_start_error_msg));
                    } else if (s.length() >= 10 && s.length() <= 10) {
                        binding.editId.setError(null);
                    } else {
                        binding.editId.setError(getResources().getString(R.string.iqama_id_error_msg));
                    }
                    break;

                case "Border Number":
                    // A Border Number may start with 3, 4 or 5 and must also be exactly ten
                    // characters.
                    if (s.length() >= 1 && s.charAt(0) != '3' && s.charAt(0) != '5' && s.charAt(0) != '4') {
                        binding.editId.setError(getResources().getString(R.string.board_number_id_start_error_msg));
                    } else if (s.length() >= 10 && s.length() <= 10) {
                        binding.editId.setError(null);
                    } else {
                        binding.editId.setError(getResources().getString(R.string.board_number_id_error_msg));
                    }
                    break;
                case "GCC Passport":
                case "GCC ID":
                    // GCC documents have no fixed format here, so any non-empty value clears the
                    // error.
                    binding.editId.setError(null);
                    break;
            }
        } else {
            binding.editId.setError(getResources().getString(R.string.enter_id));
        }
    }

    /**
     * Setting the text fires the ID watcher and saves the code into the view model; the explicit
     * check then validates it against the selected type.
     */
    @Override
    public void onScanNumberChanged(String code) {
        binding.editId.setText(code);

        if (orderDetailsViewModel.mSelectedIdentityType != null) {
            validateId(Objects.requireNonNull(binding.editId.getText()).toString(), orderDetailsViewModel.mSelectedIdentityType.getType());
        }
    }

    /**
     * Returning an empty string drops the inserted text and returning null keeps it. A typed
     * character is dropped when it appears in the symbol list, for example # or a space; a longer
     * insertion is dropped only when it occurs as an unbroken run inside that list.
     */
    private final InputFilter filter = (source, start, end, dest, dstart, dend) -> {


        if (source != null && "~#^|$%&*!/!@&()_+=-<> ,.\u20a9;\u00d7\u00a5\u20ac\u03a9'|:?\u00a2\u00a4\u00a7\u00f7>}{:?\u00a3'\"".contains("" + source)) {
            return "";
        } else {
            return null;
        }

    };

    /**
     * Clears the binding once the views are gone; handlers observed with the view lifecycle stop
     * before this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
