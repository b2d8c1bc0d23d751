package sa.ixsabex.lmd.presentation.pool;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.firebase.geofire.GeoLocation;

import java.util.LinkedHashMap;
import java.util.List;

import sa.ixsabex.lmd.data.google_city.GoogleCityRepo;
import sa.ixsabex.lmd.data.google_city.model.GoogleCityRequest;
import sa.ixsabex.lmd.data.google_city.model.GoogleGeoCodeResponse;
import sa.ixsabex.lmd.data.pool.PoolDataSource;
import sa.ixsabex.lmd.data.pool.PoolDataSourceImpl;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.Status;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * The order pool: order keys near a location, their details for the agent's city, the city by
 * geocoding, and taking an order into the agent's route.
 */
public class PoolOrdersViewModel extends ViewModel {

    /**
     * Created directly, not injected, so each view model has its own sources.
     */
    private final PoolDataSource poolDataSource = new PoolDataSourceImpl();
    private final GoogleCityRepo googleCityRepo = FactoryInjection.provideGoogleCityRepo();
    private final RouteCloudDataSource routeCloudDataSource = new RouteCloudDataSource();
    private final RouteRemoteDataSource routeRemoteDataSource = new RouteRemoteDataSource();

    public LiveData<StatusResponse<List<String>>> getGeoOrderbyLocation(double latitude, double longitude, float radius) {
        return poolDataSource.getGeoOrderByLocation(new GeoLocation(latitude, longitude), radius);
    }

    public LiveData<StatusResponse<LinkedHashMap<String, Order>>> getOrdersDetail(List<String> orderIDs, String city) {
        return poolDataSource.getOrderDetail(orderIDs, city);
    }

    public LiveData<StatusResponse<GoogleGeoCodeResponse>> getGoogleCity(GoogleCityRequest request) {
        // Only the latlng and the key are taken from the request.
        return googleCityRepo.getGoogleCity(request.getLatlng(), request.getKey());
    }

    /**
     * Once the backend accepts the order, the order as the screen updated it (added, assigned to
     * this agent) is written to the agent's route and to orders, which takes it out of the pool.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> addOrderToRoute(Order order) {
        // Transformations.map runs only while the result is observed, so without an observer the
        // route and orders are never written.
        return Transformations.map(routeCloudDataSource.addOrderToRoute(order), response -> {
            if (response.status == Status.SUCCESS) {
                // Runs once for each SUCCESS the backend call emits.
                routeRemoteDataSource.updateAgentOrderStatus(order, AppPreferenceManager.getInstance().getUserProfile().getUsername());
            }
            // Passed through unchanged, so observers see the backend's result, not the outcome of
            // the database write.
            return response;
        });
    }
}
