/*
 * Drives the login screen. On each resume it refills saved credentials, shows the app version and
 * walks the phone-state, GPS and location steps one at a time. Pressing login checks the fields,
 * builds a LoginRequest with the device identifier, UI language and SDK level, and observes the
 * view model's LiveData. A successful login stores the profile and access token, then starts two
 * chains: one checks or creates the user's Firebase auth and opens the dealers screen, the other
 * gets a messaging token and registers it with the server. The saved-password checkbox and a
 * password TextWatcher keep stored credentials in step with the fields.
 */
package sa.ixsabex.lmd.presentation.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.login.model.LoginRequest;
import sa.ixsabex.lmd.data.login.model.LoginResponse;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.databinding.ActivityLoginBinding;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.dealers.ActivityDealers;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.services.AppLocationProvider;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    /**
     * Requested together for location, though requestLoginPermission decides whether to ask by
     * checking only the fine permission.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Filled from preferences first, or from FirebaseMessaging when the stored value is empty.
     */
    private String firebaseToken;
    /**
     * Set by performDependencyInjection, which onCreate calls before anything else, so it exists
     * before any click handler uses it.
     */
    @Inject
    LoginViewModel mLoginViewModel;
    private RxPermissions rxPermissions;
    /**
     * Kept so each resume can detach the previous watcher before attaching a new one; without
     * this, watchers would pile up, one per resume.
     */
    private TextWatcher passwordWatcher;
    // Each permission is asked once per screen: closing a refused request resumes the screen.
    private boolean phoneStateAsked, locationAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rxPermissions = new RxPermissions(this);
        // Registered once here, but preparSaveUserView's setChecked(true) fires it on resume,
        // which saves the refilled fields again.
        binding.checkboxSaveUserPassword.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckSaveUserPassword(isChecked));

    }

    @Override
    protected void onResume() {
        super.onResume();
        preparSaveUserView();
        prepareAppVersion();
        // Runs on every resume, so returning from a permission or GPS dialog moves on to the next
        // step.
        requestLoginPermission();
    }

    //uncheck the save password CheckBox and clear the saved password once the user edits the password
    public void preparSaveUserView() {
        // Detaching first matters because the setText calls below would otherwise fire
        // beforeTextChanged, unchecking the box and wiping the password just restored.
        binding.etPassWord.removeTextChangedListener(passwordWatcher);
        // Refills only when both values are stored; otherwise the fields keep whatever they hold.
        if (AppPreferenceManager.getInstance().getUserPassword() != null && AppPreferenceManager.getInstance().getUserName() != null) {
            binding.etUserName.setText(AppPreferenceManager.getInstance().getUserName());
            binding.etPassWord.setText(AppPreferenceManager.getInstance().getUserPassword());
            binding.checkboxSaveUserPassword.setChecked(true);
        }
        binding.etPassWord.addTextChangedListener(passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the field fires this, even one keystroke, so the stored password
                // never outlives an edit.
                binding.checkboxSaveUserPassword.setChecked(false);
                AppPreferenceManager.getInstance().clearUserPassword();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler; the View itself is not read.
     */
    public void prepareLoginRequest(View view) {
        hideKeyboard();
        // binding is null after onDestroy, so a late click does nothing.
        if (binding == null || binding.etUserName.getText() == null || binding.etPassWord.getText() == null)
            return;
        // The user name is trimmed but the password is not, so spaces inside a password are sent
        // as typed.
        String userName = binding.etUserName.getText().toString().trim();
        String password = binding.etPassWord.getText().toString();
        if (mLoginViewModel.isEmailAndPasswordValid(userName, password)) {
            // The last argument is the SDK level as text, e.g. "29" on an Android 10 device.
            LoginRequest request = new LoginRequest(userName, password, getDeviceIMEI(), "lmd_mobile",
                    AppUtils.getDeviceName(), LocaleChanger.getLocale().getLanguage(), "2.5.7", 131, Build.VERSION.SDK_INT + "");
            // Each press observes a fresh LiveData, so repeated presses start separate login
            // calls.
            mLoginViewModel.login(request).observe(this, loginResponseStatus -> onGetLoginResponse(loginResponseStatus));
        } else {
            ShowSnackMassage(getResources().getString(R.string.invalid_email_password));
        }
    }

    private void onGetLoginResponse(StatusResponse<LoginResponse> loginResponse) {
        // LOADING shows the spinner and SUCCESS leaves it up; the Firebase auth chain hides it
        // later.
        switch (loginResponse.status) {
            case SUCCESS:
                if (loginResponse.data != null) {
                    AppPreferenceManager.getInstance().saveUserProfile(loginResponse.data);
                    AppPreferenceManager.getInstance().setAccessToken(loginResponse.data.getUserToken());
                    // Both chains start at once; checkUserInFirebase finishes the activity on
                    // success while token registration may still be running.
                    checkUserInFirebase();
                    getFirebaseToken();
                }
                break;
            case LOADING:
                showLoading();
                break;
            case ERROR:
                hideLoading();
                if (loginResponse.error != null) {
                    showToast(loginResponse.error);
                }
                break;
        }
    }

    private void checkUserInFirebase() {
        mLoginViewModel.isUserAuthFirebase().observe(this, isAuthResponseStatus -> {
            // Boolean.TRUE.equals counts null data as not authenticated, so any emission without
            // true data goes to the save branch.
            if (Boolean.TRUE.equals(isAuthResponseStatus.data)) {
                hideLoading();
                openMainActivity();
                // finish removes the login screen, so Back from the dealers screen does not return
                // here.
                finish();
            } else {
                mLoginViewModel.saveUserInFiarebaseAuth().observe(this, response -> {
                            // LOADING is not handled here; the spinner from the login call stays
                            // until SUCCESS or ERROR.
                            switch (response.status) {
                                case SUCCESS:
                                    hideLoading();
                                    openMainActivity();
                                    finish();
                                    break;
                                case ERROR:
                                    hideLoading();
                                    showToast(response.error);
                                    break;
                            }
                        }
                );

            }
        });
    }

    public void openMainActivity() {
        startActivity(new Intent(this, ActivityDealers.class));
    }

    /**
     * Order is phone state, then GPS, then location permission; each earlier step returns early so
     * only one prompt shows per resume.
     */
    private void requestLoginPermission() {

        boolean isPhoneState = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        boolean isLocation = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);

        if (!isPhoneState && !phoneStateAsked) {
            phoneStateAsked = true;
            // On refusal, an indefinite snackbar offers a shortcut to this app's system settings
            // page, where the permission can be granted by hand.
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).doOnNext(granted -> {
                if (!granted) {
                    Snackbar snackbar = Snackbar
                            .make(getWindow().getDecorView(), getString(R.string.permissions_denied), Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.action_settings, view -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);

                            }).setActionTextColor(getResources().getColor(R.color.orange));
                    View mView = snackbar.getView();
                    TextView mTextView = mView.findViewById(R.id.snackbar_text);
                    // The snackbar text view is looked up by its library id so its colour can be
                    // changed.
                    mTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                    snackbar.show();
                }
            }).subscribe();
            // One request at a time: the GPS check and the location request follow on the resume that closing it brings.
            return;
        }
        // check first time GPS turn ON and ALLOW it
        if (!isGpsProvider()) {
            // Returns without asking for location; the activity resumes after the settings dialog
            // and this method runs again to reach the next step.
            AppLocationProvider.getInstance().displayLocationSettingsRequest(getApplicationContext(), this);
            return;
        }
        if (!isLocation && !locationAsked) {
            locationAsked = true;
            // With several permissions, RxPermissions emits a single true only if all are granted,
            // so location updates start only when both are allowed.
            rxPermissions.request(permissions).doOnNext(granted -> {
                if (granted)
                    AppLocationProvider.getInstance().subscribeToLocationUpdates();
            }).subscribe();
        }
    }

    private void observeRegisterFirebaseToken(RegisterFirebaseNotificationRequest request) {
        mLoginViewModel.registerFirebaseNotification(request).observe(this, this::onRegisterFirebaseToken);

    }

    private void getFirebaseToken() {
        firebaseToken = AppPreferenceManager.getInstance().getFirebaseToken();
        // A stored token skips the network fetch; an empty one triggers
        // FirebaseMessaging.getToken.
        if (firebaseToken.length() > 0)
            registerFirebaseToken(firebaseToken);
        else FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, instanceIdResult -> {
            firebaseToken = instanceIdResult;
            // Only a non-empty fetched token is stored, but registration runs either way.
            if (firebaseToken.length() > 0)
                AppPreferenceManager.getInstance().setFirebaseToken(firebaseToken);
            registerFirebaseToken(firebaseToken);
        }).addOnFailureListener(this, e -> Log.e("error", e.getMessage()));
    }

    private void registerFirebaseToken(String token) {
        // The access token was saved in onGetLoginResponse just before this chain started.
        String accessToken = AppPreferenceManager.getInstance().getAccessToken();
        RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest = new RegisterFirebaseNotificationRequest();
        registerFirebaseNotificationRequest.setUserToken(accessToken);
        registerFirebaseNotificationRequest.setNotificationToken(token);
        registerFirebaseNotificationRequest.setLanguage(LocaleChanger.getLocale().getLanguage());
        observeRegisterFirebaseToken(registerFirebaseNotificationRequest);

    }

    private void onRegisterFirebaseToken(StatusResponse<GenerericResponseModel> response) {
        // LOADING is ignored because the login spinner is already up; SUCCESS can still carry a
        // server message, which is shown as a toast.
        switch (response.status) {
            case SUCCESS:
                hideLoading();
                if (AppUtils.HandlErrorMsg(response.data) != null)
                    showToast(AppUtils.HandlErrorMsg(response.data));
                break;
            case LOADING:
                break;
            case ERROR:
                hideLoading();
                if (response.error != null) {
                    showToast(response.error);
                }
                break;
        }
    }

    /**
     * From Android 10 (Q) it returns ANDROID_ID. Below that it uses the telephony device id only
     * if READ_PHONE_STATE is granted and the id is non-null; otherwise it falls back to
     * ANDROID_ID, e.g. SDK 28 without the permission gives ANDROID_ID.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceUniqueIdentifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceUniqueIdentifier = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE) && tm.getDeviceId() != null ? tm.getDeviceId()
                    : Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceUniqueIdentifier;
    }

    private boolean isGpsProvider() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on still sends the user to location
        // settings.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so prepareLoginRequest's null check stops work after destruction.
        binding = null;
    }

    private void prepareAppVersion() {
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Shows the label, the name and the version code in brackets, e.g. "Version 1.0(5)".
            binding.VersionNum.setText(getResources().getText(R.string.version) + " " + versionName + "(" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Checking saves the current field values as the stored credentials; unchecking removes only
     * the stored password.
     */
    private void onCheckSaveUserPassword(boolean isChecked) {
        if (isChecked) {
            if (binding.etUserName.getText() != null && binding.etPassWord.getText() != null) {
                String userName = binding.etUserName.getText().toString().trim();
                String password = binding.etPassWord.getText().toString();
                AppPreferenceManager.getInstance().saveUserPassword(userName, password);
            }
        } else
            AppPreferenceManager.getInstance().clearUserPassword();
    }
}
