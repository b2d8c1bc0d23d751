/*
 * Background task whose subclasses override doInBackground to produce an APIResult; onPostExecute
 * then sends it to the listener as a success or a failure. The listener can be set directly, taken
 * from an Activity with attach, or cleared with detach, after which a finished task calls nothing.
 */
package com.galvevik.mpossdk.receiptserver;

import android.app.Activity;
import android.os.AsyncTask;

import com.galvevik.mpossdk.util.APIResult;

public class RcMasterAsync extends AsyncTask<Void, Integer, APIResult> {

    protected OnAsyncTaskResult onAsyncTaskResult = null;

    public void setOnAsyncTaskResult(OnAsyncTaskResult onAsyncTaskResult) {
        this.onAsyncTaskResult = onAsyncTaskResult;
    }

    public void detach() {
        this.onAsyncTaskResult = null;
    }

    /**
     * The activity must implement OnAsyncTaskResult, otherwise the cast throws ClassCastException.
     */
    public void attach(Activity activity) {
        this.onAsyncTaskResult = (OnAsyncTaskResult) activity;
    }

    @Override
    protected void onPostExecute(APIResult response) {
        super.onPostExecute(response);
        if (null != onAsyncTaskResult) {
            // A null result fails with "-1". Code 0 without save-and-forward succeeds, and any
            // other code without it fails with that code. With save-and-forward set, only code -1
            // with one of the two listed messages fails, and every other case calls nothing.
            if (response == null) {
                onAsyncTaskResult.onResultFail("-1", "Unknown error.\nPlease contact with system administrator");
            } else if (response.code == 0 && !response.isSaveAndForward) {
                onAsyncTaskResult.onResultSuccess(response);
            } else {
                if (!response.isSaveAndForward) {
                    onAsyncTaskResult.onResultFail(String.valueOf(response.code), response.message);
                } else if (response.code == -1 && (response.message.equalsIgnoreCase("Invalid inserValue") || response.message.equalsIgnoreCase("Invalid AUTH_KEY")))
                    onAsyncTaskResult.onResultFail(String.valueOf(response.code), response.message);
            }
        }
    }

    @Override
    protected APIResult doInBackground(Void... voids) {
        // Without an override the result is null, which onPostExecute reports as the "-1" failure.
        return null;
    }

    protected APIResult getSuccessResponse() {
        APIResult response = new APIResult();
        response.code = 0;
        response.message = "Success";
        return response;
    }

    public void startParallelExecution() {
        try {
            // Runs on the shared thread pool so several tasks proceed at once; starting an already
            // started task throws, and that exception is only printed.
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
