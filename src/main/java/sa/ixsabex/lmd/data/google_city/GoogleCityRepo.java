/*
 * Implements the same interface as the source it wraps, so it can stand wherever that interface is
 * expected, and simply delegates to it.
 */
package sa.ixsabex.lmd.data.google_city;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Repository that forwards geocoding calls to the injected data source.
 */
public class GoogleCityRepo implements GoogleCityAPIDatasource {
    /**
     * Fixed at construction and never replaced.
     */
    final GoogleCityAPIDatasource googleCityAPIDatasource;

    public GoogleCityRepo(GoogleCityAPIDatasource googleCityAPIDatasource) {
        this.googleCityAPIDatasource = googleCityAPIDatasource;
    }

    /**
     * Both arguments pass through unchanged, so any formatting of latLng is up to the caller.
     */
    @Override
    public LiveData<StatusResponse<GoogleGeoCodeResponse>> getGoogleCity(String latLng, String apiKey) {
        return googleCityAPIDatasource.getGoogleCity(latLng, apiKey);
    }
}
