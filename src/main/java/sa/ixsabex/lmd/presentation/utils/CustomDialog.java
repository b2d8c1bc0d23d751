/*
 * Wraps a platform AlertDialog that is built once in the constructor. The OK handler reads
 * okCallback only when the button is pressed, so setOkCallback may be called before or after show.
 */
package sa.ixsabex.lmd.presentation.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with one button that runs the OK callback, and optionally a title and a cancel
 * button.
 */
public class CustomDialog {

    public interface OkCallback {
        void onOk();
    }

    private final AlertDialog dialog;
    private OkCallback okCallback;

    public CustomDialog(Context context, String title, String message, String okText,
                        boolean showTitle, boolean showCancel, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    // With no callback set, pressing OK only closes the dialog.
                    if (okCallback != null) okCallback.onOk();
                });
        // When showTitle is false the title argument is ignored.
        if (showTitle) builder.setTitle(title);
        // A null listener means Cancel only dismisses the dialog and runs no code.
        if (showCancel) builder.setNegativeButton(android.R.string.cancel, null);
        dialog = builder.create();
    }

    public void setOkCallback(OkCallback okCallback) {
        this.okCallback = okCallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
