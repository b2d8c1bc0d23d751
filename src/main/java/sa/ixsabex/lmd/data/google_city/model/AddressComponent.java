package sa.ixsabex.lmd.data.google_city.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named part of an address with its kinds, e.g. "locality" or "administrative_area_level_1".
 */
public class AddressComponent {
    /**
     * The JSON key long_name maps to longName.
     */
    @SerializedName("long_name")
    private String longName;
    /**
     * One component can have several kinds at once.
     */
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }
}
