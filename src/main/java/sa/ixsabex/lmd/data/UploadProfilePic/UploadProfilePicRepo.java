/*
 * Forwards profile-picture uploads unchanged to the UploadProfileDataSource it was built with. The
 * caller observes the delegate's own LiveData, including its loading, success and error states.
 */
package sa.ixsabex.lmd.data.UploadProfilePic;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import okhttp3.RequestBody;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class UploadProfilePicRepo implements UploadProfileDataSource {
    final UploadProfileDataSource uploadProfileDataSource;

    public UploadProfilePicRepo(UploadProfileDataSource uploadProfileDataSource) {
        this.uploadProfileDataSource = uploadProfileDataSource;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> uploadProfilePic(RequestBody body, String fileType, Uri uri, String Language) {
        // Argument order is kept exactly: the delegate receives the same body, file type, Uri and
        // language.
        return uploadProfileDataSource.uploadProfilePic(body, fileType, uri, Language);
    }
}
