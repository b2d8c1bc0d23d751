/*
 * Declares one reverse-geocoding lookup taking a "lat,lng" string and an API key, answered as a
 * status LiveData.
 */
package sa.ixsabex.lmd.data.google_city;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface GoogleCityAPIDatasource {
    LiveData<StatusResponse<GoogleGeoCodeResponse>> getGoogleCity(String latLng, String apiKey);
}
