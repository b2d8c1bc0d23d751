/*
 * Passes profile-picture lookups straight to the DownloadProfilePicDataSource it was built with.
 * It adds no caching or transformation, so callers get that source's LiveData unchanged.
 */
package sa.ixsabex.lmd.data.DownLoadProfilePic;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class DownLoadProfilePicRepo implements DownloadProfilePicDataSource {
    final DownloadProfilePicDataSource downloadProfilePicDataSource;

    public DownLoadProfilePicRepo(DownloadProfilePicDataSource downloadProfilePicDataSource) {
        this.downloadProfilePicDataSource = downloadProfilePicDataSource;
    }

    @Override
    public LiveData<StatusResponse<DownLoadProfilePicModel>> DownLoadProfilePic(String userName) {
        // Returns the delegate's own LiveData object. A null delegate fails here, not at
        // construction.
        return downloadProfilePicDataSource.DownLoadProfilePic(userName);
    }

}
