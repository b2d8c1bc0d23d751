// Stand-in for the Google Directions client's transport modes (not served).
package com.akexorcist.googledirection.constant;

public class TransportMode {
    public static final String DRIVING = "driving";
}
