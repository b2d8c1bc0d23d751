/*
 * Exposes the main screen's network actions as LiveData streams of StatusResponse, which the
 * screen observes for loading, success and error states. Each method forwards to a data source or
 * repository that FactoryInjection supplies once, when the view model is built, and returns that
 * source's LiveData unchanged. The fingerprint check is the exception: it reaches its data source
 * through FingerPrintRemoteDataSource.getInstance() on every call rather than through a field. No
 * state is kept between calls, so the methods can be called in any order.
 */
package sa.ixsabex.lmd.presentation.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import sa.ixsabex.lmd.data.DownLoadProfilePic.DownLoadProfilePicRepo;
import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.data.UploadProfilePic.UploadProfileDataSource;
import sa.ixsabex.lmd.data.UploadProfilePic.model.UploadProfilePicRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.remote.FingerPrintRemoteDataSource;
import sa.ixsabex.lmd.data.logout.LogoutDataSource;
import sa.ixsabex.lmd.data.notify_supervisor.NotifySupervisorDataSource;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterFirebaseNotificationDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class MainViewModel extends ViewModel {

    /**
     * Each data source is fetched once per view model instance and then reused for every call of
     * the matching method, so they live as long as the view model does.
     */
    private RegisterFirebaseNotificationDataSource registerFirebaseNotificationDataSource
            = FactoryInjection.provideRegisterFirebaseNotificationDataSource();

    private UploadProfileDataSource uploadProfileDataSource
            = FactoryInjection.provideUploadProfileDataSource();

    private NotifySupervisorDataSource notifySupervisorDataSource
            = FactoryInjection.provideNotifySupervisorDataSource();

    private LogoutDataSource logoutRepo = FactoryInjection.provideLogoutDataSource();

    private DownLoadProfilePicRepo downloadProfilePicRepo
            = FactoryInjection.providedownLoadProfilePicRepo();

    public LiveData<StatusResponse<GenerericResponseModel>>
    registerFirebaseNotification(RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest) {
        // A new LiveData is returned per call, so each registration is observed separately by its
        // caller.
        return registerFirebaseNotificationDataSource.registerFirebaseNotificationToken(registerFirebaseNotificationRequest);
    }

    public LiveData<StatusResponse<GenerericResponseModel>>
    uploadProfilePic(UploadProfilePicRequestModel uploadProfilePicRequestModel) {
        // The request model is unpacked into its four parts (multipart body, file type, URI and
        // language) because the data source takes them as separate arguments.
        return uploadProfileDataSource.uploadProfilePic(uploadProfilePicRequestModel.getMultipartBody(),
                uploadProfilePicRequestModel.getFileType(),
                uploadProfilePicRequestModel.getUri(),
                uploadProfilePicRequestModel.getLanguage());
    }

    public LiveData<StatusResponse<DownLoadProfilePicModel>>
    DownloadProfilePic(String userName) {
        // The user name is passed through unchanged to the repository.
        return downloadProfilePicRepo.DownLoadProfilePic(userName);
    }

    public LiveData<StatusResponse<GenerericResponseModel>>
    notifySupervisor() {
        return notifySupervisorDataSource.notifySupervisor();
    }

    /**
     * The data source instance comes from getInstance() on each call instead of a field set at
     * construction.
     */
    public LiveData<StatusResponse<FingerPrintResponseModel>> checkAgentValidation() {
      return  FingerPrintRemoteDataSource.getInstance().checkValidateAgentFingerPrint();
    }

    public LiveData<StatusResponse<GenerericResponseModel>> logout() {
        return logoutRepo.logout();
    }
}
