// Stand-in for the Google Directions client (not served; its server can't be had): the route is a straight
// line from origin to destination, computed here and delivered on the main looper.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class GoogleDirection {

    private static final int SEGMENTS = 20;
    private LatLng origin;
    private LatLng destination;

    /** The key is for the Directions server, which this stand-in does not call. */
    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection();
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** Every mode gets the same straight-line route. */
    public GoogleDirection transportMode(String transportMode) {
        return this;
    }

    public void execute(DirectionCallback callback) {
        Direction direction;
        if (origin == null || destination == null) {
            direction = new Direction("INVALID_REQUEST", "Origin and destination are required", Collections.emptyList());
        } else {
            ArrayList<LatLng> points = new ArrayList<>();
            for (int i = 0; i <= SEGMENTS; i++) {
                double f = (double) i / SEGMENTS;
                points.add(new LatLng(origin.latitude + f * (destination.latitude - origin.latitude),
                        origin.longitude + f * (destination.longitude - origin.longitude)));
            }
            direction = new Direction("OK", null, Collections.singletonList(new Route(points)));
        }
        String rawBody = new Gson().toJson(direction);
        // Only onDirectionSuccess is called here, even for INVALID_REQUEST; the real client calls
        // onDirectionFailure when the request fails.
        new Handler(Looper.getMainLooper()).post(() -> callback.onDirectionSuccess(direction, rawBody));
    }
}
