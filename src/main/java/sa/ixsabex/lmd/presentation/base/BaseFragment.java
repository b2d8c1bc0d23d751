package sa.ixsabex.lmd.presentation.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import sa.ixsabex.lmd.presentation.utils.CommonUtils;

/**
 * Base of the app's fragments: a loading dialog, toasts and snackbars. Only fragments that Dagger
 * knows call performDependencyInjection, from onAttach.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    public void performDependencyInjection() {
        AndroidSupportInjection.inject(this);
    }

    public void showLoading() {
        // Closes a dialog already showing so that repeated loading states never stack dialogs.
        hideLoading();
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

    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void ShowSnackMassage(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
