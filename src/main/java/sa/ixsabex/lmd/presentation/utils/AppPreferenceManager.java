package sa.ixsabex.lmd.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import sa.ixsabex.lmd.LmdApp;

/**
 * The app's SharedPreferences: session, profile, tokens and settings.
 */
public class AppPreferenceManager {

    private static final String PREFS_NAME = "lmd_preferences";
    private static AppPreferenceManager instance;
    private final SharedPreferences preferences;

    private AppPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferenceManager getInstance() {
        if (instance == null) {
            instance = new AppPreferenceManager(LmdApp.getContext());
        }
        return instance;
    }

    /**
     * Clears the session.
     */
    public void logout() {
        preferences.edit().clear().apply();
    }
}
