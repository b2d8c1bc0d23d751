/*
 * Callbacks that RcMasterAsync calls on the UI thread when its background work ends.
 */
package com.galvevik.mpossdk.receiptserver;

import com.galvevik.mpossdk.util.APIResult;

public interface OnAsyncTaskResult {
    void onResultSuccess(APIResult response);
    void onResultFail(String status,String error);
}
