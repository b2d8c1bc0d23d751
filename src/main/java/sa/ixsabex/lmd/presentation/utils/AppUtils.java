package sa.ixsabex.lmd.presentation.utils;

import sa.ixsabex.lmd.data.utils.APIError;

/**
 * Helpers shared by the screens and the data sources.
 */
public class AppUtils {

    /**
     * The message to show for a failed request.
     */
    public static String HandlErrorMsg(APIError error) {
        return error == null ? null : error.getMessage();
    }
}
