/*
 * Every subclass gets locale wrapping through attachBaseContext, while injection has to be
 * requested. The loading helpers keep one ProgressDialog reference, and setLoadingIndicator, the
 * BaseView hook, maps a boolean onto them. onServerError turns an error reply into a toast through
 * HandlErrorMsg.
 */
package sa.ixsabex.lmd.presentation.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.utils.AppUtils;
import sa.ixsabex.lmd.presentation.utils.CommonUtils;

/**
 * Base of the app's activities: the chosen locale, a loading dialog, toasts and snackbars.
 * Only activities that Dagger knows call performDependencyInjection, before super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private ProgressDialog mProgressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before the activity uses it, so resources and strings load in the
        // locale that LocaleChanger holds.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    public void performDependencyInjection() {
        // Looks up this activity's class in the dispatching injector's map, such as the
        // LoginActivity entry that ActivityBuilder contributes.
        AndroidInjection.inject(this);
    }

    public void showLoading() {
        // Closes a dialog already showing so that repeated loading states never stack dialogs.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    public void hideLoading() {
        // Does nothing with no dialog or one already closed; the reference is kept after cancel
        // and replaced by the next showLoading.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void ShowSnackMassage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused there is no window token, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onServerError(GenerericResponseModel response) {
        String message = AppUtils.HandlErrorMsg(response);
        // Shows nothing when HandlErrorMsg yields null.
        if (message != null) {
            showToast(message);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) showLoading();
        else hideLoading();
    }
}
