/*
 * Declares two steps: find order IDs within a radius in kilometres of a location, then fetch those
 * orders' details for a city as a LinkedHashMap, which keeps insertion order.
 */
package sa.ixsabex.lmd.data.pool;

import androidx.lifecycle.LiveData;

import com.firebase.geofire.GeoLocation;

import java.util.LinkedHashMap;
import java.util.List;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface PoolDataSource {
    LiveData<StatusResponse<List<String>>> getGeoOrderByLocation(GeoLocation lastLocation, double radiusInKm);

    LiveData<StatusResponse<LinkedHashMap<String, Order>>> getOrderDetail(List<String> orderIDs, String userCity);
}
