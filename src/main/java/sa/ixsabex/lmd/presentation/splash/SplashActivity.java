/*
 * Starts by asking the backend for the app configuration and moves on to login once an answer
 * arrives, whether it is a success or an error. A success is saved to preferences before login
 * opens.
 */
package sa.ixsabex.lmd.presentation.splash;

import android.content.Intent;
import android.os.Bundle;

import sa.ixsabex.lmd.data.get_app_configuration.model.AppConfigurationModel;
import sa.ixsabex.lmd.data.get_app_configuration.remote.AppConfigurationRemoteDataSource;
import sa.ixsabex.lmd.presentation.base.BaseActivity;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

/**
 * Launcher: keeps the server configuration in preferences, then opens the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the activity as owner; the splash stays up until SUCCESS or ERROR arrives.
        new AppConfigurationRemoteDataSource().getConfiguration().observe(this, this::onGetConfiguration);
    }

    private void onGetConfiguration(StatusResponse<AppConfigurationModel> response) {
        // LOADING has no case, so it leaves the splash showing.
        switch (response.status) {
            case SUCCESS:
                AppPreferenceManager.getInstance().saveAppConfiguration(response.data);
                openLogin();
                break;
            case ERROR:
                // The last saved configuration stays in use.
                if (response.error != null)
                    showToast(response.error);
                openLogin();
                break;
        }
    }

    private void openLogin() {
        // finish removes the splash so that Back from login does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
