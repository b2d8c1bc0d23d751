// Stand-in for GeoFire's GeoQuery (its served build is empty): keeps watching the entries and reports keys whose
// "l" location enters, leaves or moves within the radius (km, haversine distance from the center).
package com.firebase.geofire;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final DatabaseReference reference;
    private final GeoLocation center;
    private final double radius;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    GeoQuery(DatabaseReference reference, GeoLocation center, double radius) {
        this.reference = reference;
        this.center = center;
        this.radius = radius;
    }

    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        Map<String, GeoLocation> inside = new HashMap<>();
        // Each listener here registers its own value listener on the whole reference and tests
        // every entry's "l" by distance; GeoFire itself narrows the read with geohash range
        // queries on "g", which this stub never reads.
        listeners.add(reference.addValueEventListener(new ValueEventListener() {
            private boolean ready;

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, GeoLocation> now = new LinkedHashMap<>();
                for (DataSnapshot entry : snapshot.getChildren()) {
                    double[] l = entry.child("l").getValue(double[].class);
                    if (l == null || l.length != 2) {
                        listener.onGeoQueryError(new DatabaseError("Invalid location for key " + entry.getKey(), "expected \"l\": [lat, lng]"));
                        continue;
                    }
                    GeoLocation location = new GeoLocation(l[0], l[1]);
                    if (distanceKm(center, location) <= radius) now.put(entry.getKey(), location);
                }
                for (String key : inside.keySet()) {
                    if (!now.containsKey(key)) listener.onKeyExited(key);
                }
                for (Map.Entry<String, GeoLocation> e : now.entrySet()) {
                    GeoLocation before = inside.get(e.getKey());
                    if (before == null) listener.onKeyEntered(e.getKey(), e.getValue());
                    else if (before.latitude != e.getValue().latitude || before.longitude != e.getValue().longitude)
                        listener.onKeyMoved(e.getKey(), e.getValue());
                }
                inside.clear();
                inside.putAll(now);
                if (!ready) {
                    ready = true;
                    listener.onGeoQueryReady();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onGeoQueryError(error);
            }
        }));
    }

    /** Stops the query: no listener hears of it again. */
    public void removeAllListeners() {
        for (ValueEventListener listener : listeners) reference.removeEventListener(listener);
        listeners.clear();
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }
}
