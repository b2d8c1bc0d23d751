// Stand-in for the Google Directions client's response (not served).
package com.akexorcist.googledirection.model;

import java.util.List;

public class Direction {

    private final String status;
    private final String errorMessage;
    private final List<Route> routes;

    public Direction(String status, String errorMessage, List<Route> routes) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.routes = routes;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Route> getRouteList() {
        return routes;
    }
}
