package sa.ixsabex.lmd.data.google_city.model;

/**
 * A reverse geocoding lookup: "lat,lng" and the API key.
 */
public class GoogleCityRequest {
    /**
     * These field names match the geocoding query parameter names latlng and key.
     */
    private String latlng;
    private String key;

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
