// Stand-in for Firebase Performance (not served): hands the connection back unmeasured.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static URLConnection instrument(URLConnection connection) {
        // Firebase Performance returns a wrapper for HTTP(S) connections; this returns the
        // argument itself.
        return connection;
    }
}
