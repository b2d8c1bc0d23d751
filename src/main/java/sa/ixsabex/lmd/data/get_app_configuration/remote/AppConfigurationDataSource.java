/*
 * Declares a single no-argument read of the app configuration, returned as a LiveData of status.
 */
package sa.ixsabex.lmd.data.get_app_configuration.remote;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.get_app_configuration.model.AppConfigurationModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface AppConfigurationDataSource {
    LiveData<StatusResponse<AppConfigurationModel>> getConfiguration();
}
