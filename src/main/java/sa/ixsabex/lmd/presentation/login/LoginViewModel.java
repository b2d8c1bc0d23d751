/*
 * Sits between the login screen and the data layer: each call forwards to LoginRepo or to a
 * notification data source and returns its LiveData of StatusResponse unchanged. Only the
 * credential check runs locally, and the view model holds no state beyond these two collaborators.
 */
package sa.ixsabex.lmd.presentation.login;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import sa.ixsabex.lmd.data.login.LoginRepo;
import sa.ixsabex.lmd.data.login.model.LoginRequest;
import sa.ixsabex.lmd.data.login.model.LoginResponse;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterFirebaseNotificationDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class LoginViewModel extends ViewModel {

    private LoginRepo repo;
    private RegisterFirebaseNotificationDataSource registerFirebaseNotificationDataSource;

    @Inject
    public LoginViewModel(LoginRepo repo) {
        this.repo = repo;
        // The notification data source comes from FactoryInjection, not the injected constructor,
        // so it cannot be swapped through injection.
        registerFirebaseNotificationDataSource = FactoryInjection.provideRegisterFirebaseNotificationDataSource();
    }

    public LiveData<StatusResponse<LoginResponse>> login(LoginRequest loginRequest) {
        return repo.doServerLoginApiCall(loginRequest);
    }

    public LiveData<StatusResponse<GenerericResponseModel>> registerFirebaseNotification(RegisterFirebaseNotificationRequest registerFirebaseNotification) {
        return registerFirebaseNotificationDataSource.registerFirebaseNotificationToken(registerFirebaseNotification);
    }

    /**
     * Returns true only when both are non-empty; TextUtils.isEmpty treats null as empty, so ("a",
     * "") and (null, "x") both fail, and the email's format is not checked.
     */
    public boolean isEmailAndPasswordValid(String email, String password) {
        if (TextUtils.isEmpty(email)) return false;
        return !TextUtils.isEmpty(password);
    }

    public LiveData<StatusResponse<Boolean>> isUserAuthFirebase() {
        return repo.checkUserFirebaseAuth();
    }

    public LiveData<StatusResponse<Boolean>> saveUserInFiarebaseAuth() {
        return repo.saveUserFirebaseAuth();
    }
}
