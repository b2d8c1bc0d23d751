package sa.ixsabex.lmd.presentation.utils;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    /**
     * Asks for fine and coarse location with request code 400, the code the pool screen checks.
     */
    public static void requestLocationPermission(AppCompatActivity activity) {
        // Either permission is enough for AppLocationProvider to start updates. The answer arrives
        // with code 400.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 400);
    }
}
