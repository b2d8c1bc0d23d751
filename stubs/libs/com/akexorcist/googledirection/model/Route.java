// Stand-in for the Google Directions client's route (not served).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Route {

    private final RoutePolyline overviewPolyline;

    public Route(ArrayList<LatLng> points) {
        overviewPolyline = new RoutePolyline(points);
    }

    public RoutePolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
