package sa.ixsabex.lmd.data.google_city.model;

import java.util.List;

/**
 * One place of a geocoding answer, described by its address components.
 */
public class Result {
    /**
     * This field name matches the JSON key directly, with no annotation.
     */
    private List<AddressComponent> address_components;

    public List<AddressComponent> getAddress_components() {
        return address_components;
    }
}
