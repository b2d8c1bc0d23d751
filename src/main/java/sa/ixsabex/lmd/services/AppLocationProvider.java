package sa.ixsabex.lmd.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import sa.ixsabex.lmd.LmdApp;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * The device location from the platform LocationManager: the last fix is kept and every new fix
 * is posted to one LiveData shared by the screens.
 */
public class AppLocationProvider implements LocationListener {

    /**
     * Updates come no more often than every 5 seconds and not for moves under 10 metres.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 10;
    /**
     * True while an order is being delivered; cleared once the delivery is accepted.
     */
    public static boolean trackOrder;
    private static AppLocationProvider instance;
    private final LocationManager locationManager;
    private final MutableLiveData<StatusResponse<Location>> mutableLiveData = new MutableLiveData<>();
    private Location currentLocation;

    /**
     * Subscribes at once. Without permission nothing starts until getMutableLiveData or
     * subscribeToLocationUpdates runs again.
     */
    private AppLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        subscribeToLocationUpdates();
    }

    /**
     * Synchronized so two threads cannot each build an instance and register twice.
     */
    public static synchronized AppLocationProvider getInstance() {
        if (instance == null) {
            instance = new AppLocationProvider(LmdApp.getContext());
        }
        return instance;
    }

    /**
     * Null until the first location arrives.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Observers get every fix from now on; updates start here too if the permission came late.
     */
    public MutableLiveData<StatusResponse<Location>> getMutableLiveData() {
        subscribeToLocationUpdates();
        return mutableLiveData;
    }

    /**
     * Starts GPS and network updates once a location permission is granted; without one it does
     * nothing. Calling it again only renews the same registration.
     */
    @SuppressLint("MissingPermission")
    public void subscribeToLocationUpdates() {
        Context context = LmdApp.getContext();
        // Either permission is enough; with neither it returns silently.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // requestLocationUpdates throws IllegalArgumentException for a provider the device
            // lacks. A disabled provider is still registered.
            if (locationManager.getAllProviders().contains(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // A cached location is used only while none is held, so it never replaces a live
                // one. GPS is tried first, so its cached location wins.
                if (last != null && currentLocation == null) onLocationChanged(last);
                // Updates run on the main looper, so currentLocation is written on the main
                // thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        }
    }

    /**
     * Asks the user to turn on location and opens the system location settings on OK.
     */
    public void displayLocationSettingsRequest(Context context, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Please turn on location (GPS) to continue.")
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before posting, so an observer calling getCurrentLocation sees this same
        // location.
        currentLocation = location;
        // postValue delivers later on the main thread. Several posts made before then reach
        // observers only as the latest.
        mutableLiveData.postValue(StatusResponse.success(location));
    }
}
