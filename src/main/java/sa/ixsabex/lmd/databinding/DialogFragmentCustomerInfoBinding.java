/*
 * Holds typed references to every view in the customer-info dialog layout, whose root is a
 * NestedScrollView, so callers reach fields without repeated lookups. Callers get an instance
 * either from inflate, which builds the layout and passes it to bind, or by calling bind directly
 * on a view that is already inflated. bind looks up twenty-four views by id in a fixed order and
 * stops at the first one that is absent. The constructor is private, so every instance comes from
 * bind with every field non-null. The public fields are final and never change after construction.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sa.ixsabex.lmd.R;

/**
 * Unlike the data-binding classes, this one observes nothing and runs no bindings. It only holds
 * view references.
 */
public final class DialogFragmentCustomerInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to this
     * type, so a root of any other type fails with ClassCastException there.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each text input appears as a pair: the editable view and the TextInputLayout that wraps it.
     * Hints and error text belong to the wrapper, not the inner edit text.
     */
    @NonNull
    public final TextInputEditText additionalNumber;

    @NonNull
    public final TextInputLayout additionalNumberLayout;

    /**
     * The only ImageButton in the layout; every other clickable field here is a Button or a text
     * input.
     */
    @NonNull
    public final ImageButton btnScanId;

    @NonNull
    public final TextInputEditText buildingNumber;

    @NonNull
    public final TextInputLayout buildingNumberLayout;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final TextInputEditText district;

    @NonNull
    public final TextInputLayout districtLayout;

    /**
     * Document type, nationality, city and region are typed as AutoCompleteTextView rather than
     * TextInputEditText. Callers can therefore attach a suggestion adapter to them directly
     * without casting.
     */
    @NonNull
    public final AutoCompleteTextView editDocumentTypes;

    @NonNull
    public final TextInputLayout editDocumentTypesLayout;

    @NonNull
    public final TextInputEditText editId;

    @NonNull
    public final TextInputLayout editIdLayout;

    @NonNull
    public final AutoCompleteTextView editNationalities;

    @NonNull
    public final TextInputLayout editNationalitiesLayout;

    @NonNull
    public final AutoCompleteTextView spinnerCityOnline;

    @NonNull
    public final TextInputLayout spinnerCityOnlineLayout;

    @NonNull
    public final AutoCompleteTextView spinnerRegionOnline;

    @NonNull
    public final TextInputLayout spinnerRegionOnlineLayout;

    @NonNull
    public final TextInputEditText stName;

    @NonNull
    public final TextInputLayout stNameLayout;

    @NonNull
    public final TextInputEditText unitNumber;

    @NonNull
    public final TextInputLayout unitNumberLayout;

    @NonNull
    public final TextInputEditText zipCode;

    @NonNull
    public final TextInputLayout zipCodeLayout;

    /**
     * Private so that only bind can create instances, and only after each lookup has succeeded. It
     * validates nothing itself. The order of its twenty-five parameters must match the call in
     * bind, and several neighbouring parameters share a type, so a swap would still compile.
     */
    private DialogFragmentCustomerInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputEditText additionalNumber,
            @NonNull TextInputLayout additionalNumberLayout, @NonNull ImageButton btnScanId,
            @NonNull TextInputEditText buildingNumber,
            @NonNull TextInputLayout buildingNumberLayout, @NonNull Button buttonNext,
            @NonNull TextInputEditText district, @NonNull TextInputLayout districtLayout,
            @NonNull AutoCompleteTextView editDocumentTypes,
            @NonNull TextInputLayout editDocumentTypesLayout, @NonNull TextInputEditText editId,
            @NonNull TextInputLayout editIdLayout,
            @NonNull AutoCompleteTextView editNationalities,
            @NonNull TextInputLayout editNationalitiesLayout,
            @NonNull AutoCompleteTextView spinnerCityOnline,
            @NonNull TextInputLayout spinnerCityOnlineLayout,
            @NonNull AutoCompleteTextView spinnerRegionOnline,
            @NonNull TextInputLayout spinnerRegionOnlineLayout, @NonNull TextInputEditText stName,
            @NonNull TextInputLayout stNameLayout, @NonNull TextInputEditText unitNumber,
            @NonNull TextInputLayout unitNumberLayout, @NonNull TextInputEditText zipCode,
            @NonNull TextInputLayout zipCodeLayout) {
        this.rootView = rootView;
        this.additionalNumber = additionalNumber;
        this.additionalNumberLayout = additionalNumberLayout;
        this.btnScanId = btnScanId;
        this.buildingNumber = buildingNumber;
        this.buildingNumberLayout = buildingNumberLayout;
        this.buttonNext = buttonNext;
        this.district = district;
        this.districtLayout = districtLayout;
        this.editDocumentTypes = editDocumentTypes;
        this.editDocumentTypesLayout = editDocumentTypesLayout;
        this.editId = editId;
        this.editIdLayout = editIdLayout;
        this.editNationalities = editNationalities;
        this.editNationalitiesLayout = editNationalitiesLayout;
        this.spinnerCityOnline = spinnerCityOnline;
        this.spinnerCityOnlineLayout = spinnerCityOnlineLayout;
        this.spinnerRegionOnline = spinnerRegionOnline;
        this.spinnerRegionOnlineLayout = spinnerRegionOnlineLayout;
        this.stName = stName;
        this.stNameLayout = stNameLayout;
        this.unitNumber = unitNumber;
        this.unitNumberLayout = unitNumberLayout;
        this.zipCode = zipCode;
        this.zipCodeLayout = zipCodeLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind received, stored once at construction.
        return rootView;
    }

    @NonNull
    public static DialogFragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent from which to build the root's layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, even when attachToParent is true. The inflater
        // then returns the layout's own root rather than the parent, while still using the parent
        // to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_fragment_customer_info, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here, so
            // attaching requires a non-null parent.
            parent.addView(root);
        }
        // bind runs after the add. If a view is missing, bind throws while the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCustomerInfoBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still holds the id of the
        // view that was not found.
        int id;
        // The labeled block lets any failed check jump straight to the error path after it,
        // skipping the constructor call.
        missingId: {
            id = R.id.additional_number;
            // findViewById searches rootView and all its descendants and returns the first match.
            // If an id appears twice in the layout, the view that comes first in the tree is the
            // one bound.
            TextInputEditText additionalNumber = rootView.findViewById(id);
            if (additionalNumber == null) {
                break missingId;
            }

            id = R.id.additional_number_layout;
            TextInputLayout additionalNumberLayout = rootView.findViewById(id);
            if (additionalNumberLayout == null) {
                break missingId;
            }

            id = R.id.btn_scan_id;
            // The declared type only decides the cast on assignment. If a view with this id exists
            // but is not an ImageButton, the result is a ClassCastException rather than the
            // missing-id error.
            ImageButton btnScanId = rootView.findViewById(id);
            if (btnScanId == null) {
                break missingId;
            }

            id = R.id.building_number;
            TextInputEditText buildingNumber = rootView.findViewById(id);
            if (buildingNumber == null) {
                break missingId;
            }

            id = R.id.building_number_layout;
            TextInputLayout buildingNumberLayout = rootView.findViewById(id);
            if (buildingNumberLayout == null) {
                break missingId;
            }

            id = R.id.button_next;
            Button buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.district;
            TextInputEditText district = rootView.findViewById(id);
            if (district == null) {
                break missingId;
            }

            id = R.id.district_layout;
            TextInputLayout districtLayout = rootView.findViewById(id);
            if (districtLayout == null) {
                break missingId;
            }

            id = R.id.edit_document_types;
            // AutoCompleteTextView lookups work the same way as the other lookups; only the cast
            // differs.
            AutoCompleteTextView editDocumentTypes = rootView.findViewById(id);
            if (editDocumentTypes == null) {
                break missingId;
            }

            id = R.id.edit_document_types_layout;
            TextInputLayout editDocumentTypesLayout = rootView.findViewById(id);
            if (editDocumentTypesLayout == null) {
                break missingId;
            }

            id = R.id.editId;
            TextInputEditText editId = rootView.findViewById(id);
            if (editId == null) {
                break missingId;
            }

            id = R.id.editId_layout;
            TextInputLayout editIdLayout = rootView.findViewById(id);
            if (editIdLayout == null) {
                break missingId;
            }

            id = R.id.edit_nationalities;
            AutoCompleteTextView editNationalities = rootView.findViewById(id);
            if (editNationalities == null) {
                break missingId;
            }

            id = R.id.edit_nationalities_layout;
            TextInputLayout editNationalitiesLayout = rootView.findViewById(id);
            if (editNationalitiesLayout == null) {
                break missingId;
            }

            id = R.id.spinner_city_online;
            AutoCompleteTextView spinnerCityOnline = rootView.findViewById(id);
            if (spinnerCityOnline == null) {
                break missingId;
            }

            id = R.id.spinner_city_online_layout;
            TextInputLayout spinnerCityOnlineLayout = rootView.findViewById(id);
            if (spinnerCityOnlineLayout == null) {
                break missingId;
            }

            id = R.id.spinner_region_online;
            AutoCompleteTextView spinnerRegionOnline = rootView.findViewById(id);
            if (spinnerRegionOnline == null) {
                break missingId;
            }

            id = R.id.spinner_region_online_layout;
            TextInputLayout spinnerRegionOnlineLayout = rootView.findViewById(id);
            if (spinnerRegionOnlineLayout == null) {
                break missingId;
            }

            id = R.id.st_name;
            TextInputEditText stName = rootView.findViewById(id);
            if (stName == null) {
                break missingId;
            }

            id = R.id.st_name_layout;
            TextInputLayout stNameLayout = rootView.findViewById(id);
            if (stNameLayout == null) {
                break missingId;
            }

            id = R.id.unit_number;
            TextInputEditText unitNumber = rootView.findViewById(id);
            if (unitNumber == null) {
                break missingId;
            }

            id = R.id.unit_number_layout;
            TextInputLayout unitNumberLayout = rootView.findViewById(id);
            if (unitNumberLayout == null) {
                break missingId;
            }

            id = R.id.zip_code;
            TextInputEditText zipCode = rootView.findViewById(id);
            if (zipCode == null) {
                break missingId;
            }

            id = R.id.zip_code_layout;
            TextInputLayout zipCodeLayout = rootView.findViewById(id);
            if (zipCodeLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast assumes the layout
            // root is a NestedScrollView.
            return new DialogFragmentCustomerInfoBinding((NestedScrollView) rootView,
                    additionalNumber, additionalNumberLayout, btnScanId, buildingNumber,
                    buildingNumberLayout, buttonNext, district, districtLayout, editDocumentTypes,
                    editDocumentTypesLayout, editId, editIdLayout, editNationalities,
                    editNationalitiesLayout, spinnerCityOnline, spinnerCityOnlineLayout,
                    spinnerRegionOnline, spinnerRegionOnlineLayout, stName, stNameLayout, unitNumber,
                    unitNumberLayout, zipCode, zipCodeLayout);
        }
        // Turns the id of the first missing view into its full resource name. For example, if only
        // zip_code were absent, the message would end in id/zip_code.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; lookups after it in the order are never made.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
