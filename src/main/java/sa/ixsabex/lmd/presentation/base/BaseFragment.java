package sa.ixsabex.lmd.presentation.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import sa.ixsabex.lmd.presentation.utils.CommonUtils;

/**
 * Base of the app's fragments: a loading dialog and toasts. Only fragments that Dagger
 * knows call performDependencyInjection, from onAttach.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    /**
     * Throws if the component has no injector factory keyed by this fragment's class.
     */
    public void performDependencyInjection() {
        AndroidSupportInjection.inject(this);
    }

    public void showLoading() {
        // Closes a dialog already showing so that repeated loading states never stack dialogs.
        hideLoading();
        // The loading dialog is shown on the host activity, so the fragment must be attached.
        mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id; the String overload takes text that is already resolved.
     */
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
