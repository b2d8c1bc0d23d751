// Stand-in for GeoFire (its served build is empty): radius queries over {"g": geohash, "l": [lat, lng]} entries
// kept under a database reference.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseReference;

public class GeoFire {

    private final DatabaseReference reference;

    public GeoFire(DatabaseReference reference) {
        this.reference = reference;
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(reference, center, radius);
    }
}
