package sa.ixsabex.lmd.presentation.base;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;

/**
 * What a screen shows for a server reply that carries an error, and for a request in flight.
 */
public interface BaseView {
    void onServerError(GenerericResponseModel response);

    /**
     * true shows the loading indicator, false hides it.
     */
    void setLoadingIndicator(boolean active);
}
