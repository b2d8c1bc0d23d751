package sa.ixsabex.lmd.data.google_city.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reverse geocoding answer: its status ("OK", "ZERO_RESULTS", "REQUEST_DENIED"...), the places
 * found and, when refused, the reason.
 */
public class GoogleGeoCodeResponse {
    /**
     * results can be empty, for example when status is "ZERO_RESULTS".
     */
    private List<Result> results;
    private String status;
    /**
     * This is present only when the request is refused.
     */
    @SerializedName("error_message")
    private String message;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
