package sa.ixsabex.lmd.data.utils;

import com.google.gson.Gson;

import retrofit2.Response;

/**
 * The error body the backend sends with a non-2xx reply: its status code and message.
 */
public class APIError {

    /**
     * These fields are filled from the backend's error JSON.
     */
    private int statusCode;
    private String message;

    public APIError() {
    }

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the error body of a failed response; a body that is not the backend's error JSON
     * gives the HTTP status and message instead.
     */
    public static APIError parseError(Response<?> response) {
        APIError error = null;
        try {
            if (response.errorBody() != null) {
                // errorBody().string() consumes the body, so it can be read only once. An empty
                // body makes Gson return null.
                error = new Gson().fromJson(response.errorBody().string(), APIError.class);
            }
        } catch (Exception ignored) {
            error = null;
        }
        if (error == null) {
            // This fallback uses the HTTP status and reason phrase, for example 500 and "Internal
            // Server Error". The reason phrase can be empty over HTTP/2.
            error = new APIError(response.code(), response.message());
        }
        return error;
    }
}
