/*
 * Values can be built only through the three factories. A LOADING value has neither data nor
 * error, SUCCESS carries data alone, and ERROR carries only a message.
 */
package sa.ixsabex.lmd.presentation.base.status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A request's state together with its data or its error message.
 */
public class StatusResponse<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String error;

    private StatusResponse(@NonNull Status status, @Nullable T data, @Nullable String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> StatusResponse<T> loading() {
        return new StatusResponse<>(Status.LOADING, null, null);
    }

    public static <T> StatusResponse<T> success(@NonNull T data) {
        return new StatusResponse<>(Status.SUCCESS, data, null);
    }

    public static <T> StatusResponse<T> error(String error) {
        return new StatusResponse<>(Status.ERROR, null, error);
    }
}
