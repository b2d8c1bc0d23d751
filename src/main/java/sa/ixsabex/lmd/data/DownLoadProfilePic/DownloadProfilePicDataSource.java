/*
 * Contract for fetching a user's profile picture details by user name, delivered asynchronously as
 * LiveData wrapped in StatusResponse.
 */
package sa.ixsabex.lmd.data.DownLoadProfilePic;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface DownloadProfilePicDataSource {
    LiveData<StatusResponse<DownLoadProfilePicModel>> DownLoadProfilePic(String userName);
}
