/*
 * Sends the coordinate string and key to the geocoding service and turns the reply into a loading,
 * success or error state on a new LiveData for each call.
 */
package sa.ixsabex.lmd.data.google_city;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.URLS;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Geocodes a "lat,lng" string through the geocoding endpoint set by the geocode_base_url string
 * resource instead of the app's own backend.
 */
public class GoogleCityRemoteDatasource implements GoogleCityAPIDatasource {

    @Override
    public LiveData<StatusResponse<GoogleGeoCodeResponse>> getGoogleCity(String latLng, String apiKey) {

        MutableLiveData<StatusResponse<GoogleGeoCodeResponse>> mutableLiveData = new MutableLiveData<>();

        mutableLiveData.postValue(StatusResponse.loading());

        // The overload taking URLS.externalBaseUrl aims the request at the external host rather
        // than the default backend address.
        APIClient.getLMDEndPoints(URLS.externalBaseUrl).getGoogleCity(latLng, apiKey)
                .enqueue(new Callback<GoogleGeoCodeResponse>() {
                    @Override
                    public void onResponse(Call<GoogleGeoCodeResponse> call, Response<GoogleGeoCodeResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The outcome is read from the body's status field, because this
                                // service can answer with HTTP success even when the lookup fails.
                                switch (response.body().getStatus()) {
                                    // Only "OK" counts as success; any status other than the two
                                    // listed posts nothing and leaves observers at loading.
                                    case "OK":
                                        mutableLiveData.postValue(StatusResponse.success(response.body()));
                                        break;

                                    case "REQUEST_DENIED":
                                        // On a denied request the service's own message field
                                        // becomes the error text.
                                        mutableLiveData.postValue(StatusResponse.error(response.body().getMessage()));
                                        break;
                                }
                            }
                        } else {
                            // HTTP errors use the response's reason phrase directly instead of
                            // parsing the error body as the backend data sources do.
                            mutableLiveData.postValue(StatusResponse.error(response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<GoogleGeoCodeResponse> call, Throwable t) {
                        // Covers connection and parsing failures.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        return mutableLiveData;
    }
}
