/*
 * One shared instance over a private preferences file holds the login session, saved credentials,
 * the server configuration and user settings. Each setter writes through apply. Each getter
 * returns the stored value, or a fixed default when the key is missing. The login profile and
 * dealer shop go through Gson, so their getters build a new object on each call. SplashActivity
 * saves the configuration at start, and logout removes only the session keys.
 */
package sa.ixsabex.lmd.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import sa.ixsabex.lmd.LmdApp;
import sa.ixsabex.lmd.data.dealers.model.Dealers;
import sa.ixsabex.lmd.data.get_app_configuration.model.AppConfigurationModel;
import sa.ixsabex.lmd.data.login.model.LoginResponse;

/**
 * The app's SharedPreferences: session, profile, tokens and settings. Objects are kept as JSON.
 */
public class AppPreferenceManager {

    /**
     * The file name and the keys below are what is stored on the device; renaming one leaves
     * values saved under the old name unread.
     */
    private static final String PREFS_NAME = "lmd_preferences";
    private static final String USER_NAME = "user_name";
    private static final String USER_PASSWORD = "user_password";
    private static final String USER_PROFILE = "user_profile";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String DEALER_SHOP = "dealer_shop";
    private static final String PROFILE_IMG = "profile_img";
    private static final String GOOGLE_CITY = "google_city";
    private static final String FIREBASE_TOKEN = "firebase_token";
    private static final String NOTIFICATION_SETTING = "notification_setting";
    private static final String AGENT_FP = "agent_fp";
    private static final String AGENT_OTP = "agent_otp";
    private static final String COLLECT_CASH = "collect_cash";
    private static final String SELF_ACTIVATION = "self_activation";
    private static final String REMOVE_ORDER = "remove_order";
    private static final String ORDER_POOL_RADIUS = "order_pool_radius";
    private static final String MAX_ORDER_POOL_RADIUS = "max_order_pool_radius";
    /**
     * Made on the first getInstance call and kept for the rest of the process.
     */
    private static AppPreferenceManager instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls make only one instance; LmdApp.getContext() must
     * return a context by the first call.
     */
    public static synchronized AppPreferenceManager getInstance() {
        if (instance == null) {
            instance = new AppPreferenceManager(LmdApp.getContext());
        }
        return instance;
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a get
     * right after sees the new value.
     */
    public void saveUserPassword(String userName, String password) {
        preferences.edit().putString(USER_NAME, userName).putString(USER_PASSWORD, password).apply();
    }

    public String getUserName() {
        return preferences.getString(USER_NAME, null);
    }

    public String getUserPassword() {
        return preferences.getString(USER_PASSWORD, null);
    }

    public void clearUserPassword() {
        preferences.edit().remove(USER_PASSWORD).apply();
    }

    public void saveUserProfile(LoginResponse loginResponse) {
        preferences.edit().putString(USER_PROFILE, gson.toJson(loginResponse)).apply();
    }

    public LoginResponse getUserProfile() {
        // Gson gives null for a null string, so with no saved profile this returns null; callers
        // such as RouteFragment need a login first.
        return gson.fromJson(preferences.getString(USER_PROFILE, null), LoginResponse.class);
    }

    public void setAccessToken(String token) {
        preferences.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    public void saveDelarShop(Dealers dealer) {
        preferences.edit().putString(DEALER_SHOP, gson.toJson(dealer)).apply();
    }

    public Dealers loadDelarShop() {
        return gson.fromJson(preferences.getString(DEALER_SHOP, null), Dealers.class);
    }

    public void setProfileImg(String url) {
        preferences.edit().putString(PROFILE_IMG, url).apply();
    }

    public String getProfileImg() {
        return preferences.getString(PROFILE_IMG, null);
    }

    public void setGoogleCity(String city) {
        preferences.edit().putString(GOOGLE_CITY, city).apply();
    }

    public String getGoogleCity() {
        // Unlike most string getters here, which give null when unset, this and getFirebaseToken
        // give an empty string.
        return preferences.getString(GOOGLE_CITY, "");
    }

    public void setFirebaseToken(String token) {
        preferences.edit().putString(FIREBASE_TOKEN, token).apply();
    }

    public String getFirebaseToken() {
        return preferences.getString(FIREBASE_TOKEN, "");
    }

    public void setNotificationSetting(int duration) {
        preferences.edit().putInt(NOTIFICATION_SETTING, duration).apply();
    }

    public int getNotificationSetting() {
        // Returns 1 until setNotificationSetting has stored a value.
        return preferences.getInt(NOTIFICATION_SETTING, 1);
    }

    /**
     * Keeps the server configuration fetched at start; the collect-cash preference holds the
     * server's disable flag, so true hides the cash option.
     */
    public void saveAppConfiguration(AppConfigurationModel configuration) {
        // All seven values go in one edit, so they are applied together; configuration must not be
        // null.
        preferences.edit()
                .putBoolean(AGENT_FP, configuration.isFingerPrintFlag())
                .putBoolean(AGENT_OTP, configuration.isIamOtpFlag())
                .putBoolean(COLLECT_CASH, configuration.isDisableCollectCashFlag())
                .putBoolean(SELF_ACTIVATION, configuration.isSelfActivation())
                .putBoolean(REMOVE_ORDER, configuration.isRemoveOrder())
                .putFloat(ORDER_POOL_RADIUS, configuration.getOrderPoolRadius())
                .putFloat(MAX_ORDER_POOL_RADIUS, configuration.getOrderPoolMaxRadius())
                .apply();
    }

    public boolean getAgentFP() {
        // Before any configuration is saved, the fingerprint and OTP flags read true and the other
        // flags read false.
        return preferences.getBoolean(AGENT_FP, true);
    }

    public boolean getAgentOTP() {
        return preferences.getBoolean(AGENT_OTP, true);
    }

    public boolean getCollectCash() {
        return preferences.getBoolean(COLLECT_CASH, false);
    }

    public boolean getIsSelfActivation() {
        return preferences.getBoolean(SELF_ACTIVATION, false);
    }

    public boolean getRemoveOrder() {
        return preferences.getBoolean(REMOVE_ORDER, false);
    }

    public float getOrderPoolRadius() {
        // 3 here and 10 for the maximum are used until a configuration is saved; after that, the
        // server's floats are returned as stored.
        return preferences.getFloat(ORDER_POOL_RADIUS, 3);
    }

    public float getMaxOrderPoolRadius() {
        return preferences.getFloat(MAX_ORDER_POOL_RADIUS, 10);
    }

    /**
     * Clears the session; saved credentials, configuration and settings stay.
     */
    public void logout() {
        // Five keys are removed in one edit; the Firebase token key is also left in place.
        preferences.edit().remove(USER_PROFILE).remove(ACCESS_TOKEN).remove(DEALER_SHOP)
                .remove(PROFILE_IMG).remove(GOOGLE_CITY).apply();
    }
}
