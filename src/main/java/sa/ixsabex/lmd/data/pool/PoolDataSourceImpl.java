/*
 * Finds order IDs within a radius of a location with a GeoFire query over the "geo_location" node.
 * It then watches orders under the "orders" node by ID and keeps a map of those that pass the
 * agent, status, city and reschedule-date checks. Each method returns a new LiveData that starts
 * at loading and is then updated from Firebase callbacks. The instance holds the last geo query
 * and the last set of order listeners, and each call detaches those from the previous call of the
 * same method. LiveData dispatches only the latest of several values posted before the main thread
 * runs.
 */
package sa.ixsabex.lmd.data.pool;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class PoolDataSourceImpl implements PoolDataSource {

    /**
     * Shared across calls: each getOrderDetail call replaces it, after removing the listeners of
     * the earlier call, so only the new listeners write into the new map.
     */
    private LinkedHashMap<String, Order> ordersFilteredPoolList;
    /** The order listeners of the last getOrderDetail call, by order ID. */
    private final LinkedHashMap<String, ValueEventListener> orderListeners = new LinkedHashMap<>();
    /** The query of the last getGeoOrderByLocation call; the next call stops it. */
    private GeoQuery geoQuery;
    /**
     * Default FirebaseDatabase instance; the geo node and every order node are read from its root
     * reference.
     */
    private FirebaseDatabase database = FirebaseDatabase.getInstance();

    /**
     * Emits loading first, then one success or error when the initial query set is known; GeoFire
     * keeps the query open until the next call, so later entered/exited events still change the
     * list that was already posted.
     */
    @Override
    public LiveData<StatusResponse<List<String>>> getGeoOrderByLocation(GeoLocation lastLocation, double radiusInKm) {
        MutableLiveData<StatusResponse<List<String>>> resultMutableLiveData = new MutableLiveData<>();
        // Posted before the query starts; if a result is posted before the main thread handles
        // this, observers may only ever see the result.
        resultMutableLiveData.postValue(StatusResponse.<List<String>>loading());

        final DatabaseReference geoOrderReference = database.getReference().child("geo_location");
        GeoFire geoFire = new GeoFire(geoOrderReference);

        // Built fresh per call and captured by the listener below, so events of this query only
        // touch this list; it is the object handed to success, not a copy.
        List<String> ordersPoolList = new ArrayList<>();


        // Detaching the previous query's listeners stops its entered/exited events from changing
        // its list and from posting to the LiveData it returned.
        if (geoQuery != null) geoQuery.removeAllListeners();
        geoQuery = geoFire.queryAtLocation(lastLocation, radiusInKm);
        geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
            @Override
            public void onKeyEntered(String key, GeoLocation location) {
                // Keys are appended in the order GeoFire reports them.
                ordersPoolList.add(key);
                Log.e("==ORDER FROM GEO==", key);
            }

            @Override
            public void onKeyExited(String key) {
                // remove(Object) drops the first equal string; a key that was never added leaves
                // the list unchanged.
                ordersPoolList.remove(key);
            }

            // A key moving inside the radius keeps its place in the list; its new location is not
            // stored.
            @Override
            public void onKeyMoved(String key, GeoLocation location) {
            }

            @Override
            public void onGeoQueryReady() {
                // An empty initial set is reported as error "Order Not Found", not as success with
                // an empty list, so observers can only tell it from a query failure by the
                // message.
                if (ordersPoolList.size() > 0) {
                    resultMutableLiveData.postValue(StatusResponse.<List<String>>success(ordersPoolList));
                    Log.e("GEO_DATA_SIZE", String.valueOf(ordersPoolList.size()));
                } else {
                    resultMutableLiveData.postValue(StatusResponse.<List<String>>error("Order Not Found"));
                }

            }

            @Override
            public void onGeoQueryError(DatabaseError error) {
                // Query failures carry the database error's message.
                resultMutableLiveData.postValue(StatusResponse.<List<String>>error(error.getMessage()));
            }

        });

        return resultMutableLiveData;
    }

    /**
     * Attaches one persistent value listener per order ID and posts the whole map after every add
     * or remove, so the LiveData keeps changing as orders change status remotely, until the next
     * call removes these listeners.
     */
    @Override
    public LiveData<StatusResponse<LinkedHashMap<String, Order>>> getOrderDetail(List<String> orderIDs, String userCity) {
        MutableLiveData<StatusResponse<LinkedHashMap<String, Order>>> resultMutableLiveData = new MutableLiveData<>();
        resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>loading());
        // Each stored listener is detached from the same orders/<id> path it was attached to;
        // removeEventListener needs that exact pair, or the old listener keeps firing.
        for (String key : orderListeners.keySet()) {
            database.getReference().child("orders").child(key).removeEventListener(orderListeners.get(key));
        }
        orderListeners.clear();
        // Replacing the map, rather than clearing it, leaves any map already posted by the
        // previous call as it was.
        ordersFilteredPoolList = new LinkedHashMap<>();
        for (String key : orderIDs) {
            // addValueEventListener returns the listener passed in, so the stored value is the one
            // to remove later; it fires once with current data and again on every change to that
            // order.
            orderListeners.put(key, database.getReference().child("orders").child(key)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // getValue builds the Order through its no-arg constructor and
                            // setters; a missing node gives null, and the snapshot is then
                            // ignored.
                            Order snapshotOrder = snapshot.getValue(Order.class);
                            // Stays 0 when the order has no reschedule date, which passes the
                            // daysDiff >= 0 test below.
                            int daysDiff = 0;

                            if (snapshotOrder != null) {
                                // The agent flag in the stored user profile picks the branch: JAE
                                // agents accept orders whatever their jae flag, other agents only
                                // orders whose jae flag is false.
                                if (AppPreferenceManager.getInstance().getUserProfile().getJaeAgent()) {
                                    // Snapshots lacking an order number, assigned agent or status
                                    // are skipped entirely, neither added nor removed.
                                    if (snapshotOrder.getOrderNumber() != null && snapshotOrder.getAssignedAgent() != null
                                            && snapshotOrder.getStatus() != null) {
                                        // Any status other than pending or Rescheduled, ignoring
                                        // case, means the order left the pool; it is removed and
                                        // the map reposted only if it was present. Example: an
                                        // order in the map changing from "pending" to "Delivered"
                                        // is dropped, and a map one entry smaller is posted.
                                        if (!snapshotOrder.getStatus().equalsIgnoreCase("pending") && !snapshotOrder.getStatus().equalsIgnoreCase("Rescheduled")) {
                                            if (ordersFilteredPoolList != null && ordersFilteredPoolList.size() > 0
                                                    && ordersFilteredPoolList.containsKey(snapshotOrder.getOrderNumber())) {

                                                Log.e("order_removed", snapshotOrder.getOrderNumber());
                                                ordersFilteredPoolList.remove(snapshotOrder.getOrderNumber());

                                                resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>success(ordersFilteredPoolList));
                                                Log.e("TEST_DATA", String.valueOf(ordersFilteredPoolList.size()));
                                            }
                                        } else {
                                            // Only a non-empty reschedule date is passed to
                                            // AppUtils.getCurrentDateDiff; a negative result keeps
                                            // the order out.
                                            if (snapshotOrder.getRescheduleDate() != null && snapshotOrder.getRescheduleDate().length() > 0) {
                                                daysDiff = AppUtils.getCurrentDateDiff(snapshotOrder);
                                            }

                                            // City match ignores case. A pending order already in
                                            // the map that now fails this test is not removed,
                                            // only not updated.
                                            if (snapshotOrder.getGoogleCity() != null
                                                    && snapshotOrder.getGoogleCity().equalsIgnoreCase(userCity) && daysDiff >= 0) {
                                                // put on an existing order number replaces the Order
                                                // but keeps its first insertion position in the
                                                // LinkedHashMap, so the posted map stays in arrival
                                                // order.
                                                ordersFilteredPoolList.put(snapshotOrder.getOrderNumber(), snapshotOrder);

                                                resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>success(ordersFilteredPoolList));
                                                Log.e("TEST_DATA", String.valueOf(ordersFilteredPoolList.size()));
                                            }//if
                                        }//else
                                    }//if
                                } else {
                                    // Same rules as the JAE branch, with the extra condition that
                                    // the order's own jae flag is false.
                                    if (!snapshotOrder.isJae() && snapshotOrder.getOrderNumber() != null && snapshotOrder.getAssignedAgent() != null
                                            && snapshotOrder.getStatus() != null) {
                                        if (!snapshotOrder.getStatus().equalsIgnoreCase("pending") && !snapshotOrder.getStatus().equalsIgnoreCase("Rescheduled")) {
                                            if (ordersFilteredPoolList != null && ordersFilteredPoolList.size() > 0
                                                    && ordersFilteredPoolList.containsKey(snapshotOrder.getOrderNumber())) {

                                                Log.e("order_removed", snapshotOrder.getOrderNumber());
                                                ordersFilteredPoolList.remove(snapshotOrder.getOrderNumber());

                                                resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>success(ordersFilteredPoolList));
                                                Log.e("TEST_DATA", String.valueOf(ordersFilteredPoolList.size()));
                                            }
                                        } else {
                                            if (snapshotOrder.getRescheduleDate() != null && snapshotOrder.getRescheduleDate().length() > 0) {
                                                daysDiff = AppUtils.getCurrentDateDiff(snapshotOrder);
                                            }

                                            if (snapshotOrder.getGoogleCity() != null
                                                    && snapshotOrder.getGoogleCity().equalsIgnoreCase(userCity) && daysDiff >= 0) {
                                                ordersFilteredPoolList.put(snapshotOrder.getOrderNumber(), snapshotOrder);
                                                Log.e("==ORDER FROM FIREBASE==", snapshotOrder.getOrderNumber());

                                                resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>success(ordersFilteredPoolList));
                                                Log.e("TEST_DATA", String.valueOf(ordersFilteredPoolList.size()));
                                            }//if
                                        }//else
                                    }//if
                                }//else
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // A cancelled listener posts an error, but listeners of other orders
                            // can still post success over it later.
                            resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>error(error.getMessage()));
                        }
                    }));

        }//for

        // Firebase delivers onDataChange later, not inside addValueEventListener, so the map is
        // normally still empty here and this error follows loading; the first matching snapshot
        // then replaces it with success. With an empty orderIDs list this error is the final
        // value.
        if (ordersFilteredPoolList.isEmpty()) {
            resultMutableLiveData.postValue(StatusResponse.<LinkedHashMap<String, Order>>error("Order Not Found"));
        }


        return resultMutableLiveData;

    }

}
