/*
 * Callback pair reporting that an operation finished, or failed with a status.
 */
package com.galvevik.mpossdk.connection;

import com.galvevik.mpossdk.api.Status;

public interface ConnectionCallback {
    void onSuccess();

    void onError(Status status);
}
