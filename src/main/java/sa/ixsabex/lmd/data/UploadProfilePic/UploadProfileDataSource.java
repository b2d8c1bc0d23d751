/*
 * Contract for uploading a profile picture from the request body, its file type, the source Uri
 * and a language, answered asynchronously as LiveData.
 */
package sa.ixsabex.lmd.data.UploadProfilePic;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import okhttp3.RequestBody;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface UploadProfileDataSource {
    LiveData<StatusResponse<GenerericResponseModel>> uploadProfilePic(RequestBody Body, String fileType, Uri uri, String Language);
}
