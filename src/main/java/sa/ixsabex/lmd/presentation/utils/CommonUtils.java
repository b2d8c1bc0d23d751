package sa.ixsabex.lmd.presentation.utils;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import sa.ixsabex.lmd.R;

public class CommonUtils {

    /**
     * Shows a modal spinner with the "please wait" text; the caller keeps it to cancel it later.
     */
    public static ProgressDialog showLoadingDialog(FragmentActivity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        // Back cannot close it, so the caller must dismiss the returned dialog or it stays up.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
