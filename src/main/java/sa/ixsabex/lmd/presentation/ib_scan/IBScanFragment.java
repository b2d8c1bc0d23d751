/*
 * The ViewModel is taken from the activity, so this fragment and its host share one instance. The
 * fragment writes the scanner's serial number and, after each capture, a Base64 PNG of the print
 * into it. Results come back through several LiveData fields observed here. Each result sets the
 * status text, icon and whether capture can be tried again. The ViewModel must be fetched in
 * onCreateView before onViewCreated subscribes.
 */
package sa.ixsabex.lmd.presentation.ib_scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fingerprint.scanner.FingerprintScanner;

import java.io.ByteArrayOutputStream;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.databinding.IbScanLayoutBinding;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.base.BaseFragment;

/**
 * Captures a fingerprint from the scanner and hands it to the host screen through IBScanViewModel,
 * then shows the host's verification result.
 */
public class IBScanFragment extends BaseFragment {

    private IbScanLayoutBinding binding;
    private IBScanViewModel ibScanViewModel;
    /**
     * One scanner object per fragment instance; both getSerialNumber and capture go through it.
     */
    private final FingerprintScanner scanner = new FingerprintScanner();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IbScanLayoutBinding.inflate(inflater, container, false);
        ibScanViewModel = new ViewModelProvider(requireActivity()).get(IBScanViewModel.class);
        // Written to the shared ViewModel when the view is created, before any capture can happen.
        ibScanViewModel.deviceSerialNumber = scanner.getSerialNumber();
        binding.txtStatusMessage.setText(R.string.place_finger);
        binding.startCaptureBtn.setOnClickListener(v -> capture());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers follow the view lifecycle, so they stop at onDestroyView, when binding is
        // cleared, and are added again if the view is recreated.
        ibScanViewModel.onAgentFingerPrintSuccess.observe(getViewLifecycleOwner(), message -> {
            showStatus(message, R.drawable.chek, false);
            // Sets the customer step as passed in the shared ViewModel before checking whether
            // anything observes it.
            ibScanViewModel.onCustomerFingerPrintSuccess.setValue(true);
            // A verified agent has nothing more to do on this screen.
            if (!ibScanViewModel.onCustomerFingerPrintSuccess.hasActiveObservers())
                requireActivity().finish();
        });
        // Retry and general error results re-enable capture; a retry-flag-false result keeps the
        // button disabled.
        ibScanViewModel.FingerPrintRetryTrue.observe(getViewLifecycleOwner(), message -> showStatus(message, R.drawable.error, true));
        ibScanViewModel.FingerPrintError.observe(getViewLifecycleOwner(), message -> showStatus(message, R.drawable.error, true));
        ibScanViewModel.FingerPrintRetryFlagFalse.observe(getViewLifecycleOwner(), message -> showStatus(message, R.drawable.img_false, false));
        ibScanViewModel.FingerPrintAgentNotVerified.observe(getViewLifecycleOwner(), message -> {
            // Capture stays enabled while AgentVerificationActivity opens over this screen.
            showStatus(message, R.drawable.img_false, true);
            startActivity(new Intent(requireActivity(), AgentVerificationActivity.class));
        });
    }

    private void capture() {
        Bitmap image = scanner.capture(ibScanViewModel.fingerPrintIndex);
        binding.imgPreview.setImageBitmap(image);
        // Disabled until a result arrives, so one print is checked at a time; showStatus
        // re-enables it only for results that allow a retry.
        binding.startCaptureBtn.setEnabled(false);
        binding.txtStatusMessage.setText(R.string.verifying_fingerprint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the bytes are then
        // Base64-encoded with NO_WRAP into a single line without newlines.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // setValue runs on the main thread here, from the click listener, and delivers the encoded
        // image to the observers of validatedFingerPrintImage.
        ibScanViewModel.validatedFingerPrintImage.setValue(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }

    private void showStatus(String message, int icon, boolean canRetry) {
        binding.txtStatusMessage.setText(message);
        binding.imgStatusMessage.setImageResource(icon);
        // canRetry alone decides whether another capture can be started.
        binding.startCaptureBtn.setEnabled(canRetry);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
