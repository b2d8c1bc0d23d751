// Stand-in for the Google Directions client's route polyline (not served).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RoutePolyline {

    private final ArrayList<LatLng> points;

    RoutePolyline(ArrayList<LatLng> points) {
        this.points = points;
    }

    public ArrayList<LatLng> getPointList() {
        return points;
    }
}
