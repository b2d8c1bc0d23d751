/*
 * Runs a card payment for one delivery order on a payment terminal in a full-screen dialog, and
 * reports the outcome to a view model shared with the activity. When it opens, it first asks the
 * terminal for its last transaction result. If that result already carries this order number and
 * an approval code, it reuses that payment and closes. Otherwise it builds and sends a new
 * transaction request. Terminal answers are posted to the main thread and ignored once the view is
 * gone, and a failure or decline shows a message with a retry button that starts the check again.
 */
package sa.ixsabex.lmd.presentation.activateSIM.deliver_order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvevik.mpossdk.api.MPOSService;
import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.api.TerminalStatus;
import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.api.TransactionType;

import java.util.HashMap;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.databinding.FragmentDeliveryOrderPaymentBinding;

/**
 * Needs an arguments bundle with "orderNumber", "Amount" and an int "TransactionType", which
 * onCreateView and requestTransaction read without checking for null.
 */
public class DeliveryOrderPaymentFragment extends DialogFragment {

    private FragmentDeliveryOrderPaymentBinding binding;

    /**
     * Sent as AdditionalData, and compared with the AdditionalData of the terminal's last result
     * to recognise an earlier payment of this same order.
     */
    String orderNumber;

    /**
     * Not assigned anywhere in this class; requestTransaction passes it into the request as it is.
     */
    private String rrn = null;
    private DeliveryOrderViewModel viewModel;

    /**
     * Replaced in requestTransaction by the type named in the arguments.
     */
    private TransactionType transactionType = TransactionType.CASH_ADVANCE;

    // The terminal answers on a background thread; its answers are handled on the main one.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDeliveryOrderPaymentBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the values set here outlive this dialog and can be read by
        // the activity and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(DeliveryOrderViewModel.class);

        Bundle bundle = this.getArguments();
        orderNumber = bundle.getString("orderNumber", "");

        // Runs on the first view creation only, and leads to requestTransaction only if the last
        // result does not match this order. After rotation the earlier request may still be
        // pending on the terminal, not yet its last result, so the recreated dialog offers retry.
        if (savedInstanceState == null) {
            checkLastTransactionResult();
        } else {
            binding.progressBar2.setVisibility(View.GONE);
            binding.retryBut.setVisibility(View.VISIBLE);
        }

        initClickListener();
        return binding.getRoot();
    }

    private void initClickListener() {
        // Closing publishes false after dismissing, so a cancelled dialog looks like an unpaid
        // order to observers.
        binding.closeBut.setOnClickListener(view -> {

            dismiss();
            viewModel.paymentTransaction.setValue(false);

        });
        binding.retryBut.setOnClickListener(view -> {
            checkLastTransactionResult();
            // Hidden until this attempt fails, so it cannot start a second one meanwhile.
            binding.retryBut.setVisibility(View.GONE);
            binding.progressBar2.setVisibility(View.VISIBLE);
            binding.paymentMessageIcon.setVisibility(View.INVISIBLE);
        });
        // Done only dismisses and leaves the published flag as it is.
        binding.doneBut.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Handles the terminal's answer to a new transaction. If the parsed map has no
     * TerminalStatusCode, nothing is updated, so the progress bar stays and no retry appears.
     */
    protected void showTransactionResult(String result) {
        HashMap<String, String> resp = MPOSService.getInstance(getActivity()).parseTransactionResponse(result);

        String terminalStatusCode = resp.get("TerminalStatusCode");

        if (terminalStatusCode != null) {
            TerminalStatus status = TerminalStatus.getStatus(terminalStatusCode);

            // A payment counts as successful only when the terminal status code is 0 and an
            // approval code is present. Any other status, listed or not, is declined and offers retry.
            if (status != null && status.getCode() == 0 && resp.get("ApprovalCode") != null) {
                // LiveData setValue notifies active observers at once, so an observer of this flag
                // runs before the details below are stored. Details missing from the response keep
                // their earlier values.
                viewModel.paymentTransaction.setValue(true);
                if (resp.get("Amount") != null) {
                    viewModel.amount.setValue(resp.get("Amount"));
                }

                if (resp.get("ApprovalCode") != null) {
                    viewModel.approvalCode.setValue(resp.get("ApprovalCode"));
                }

                if (resp.get("RRN") != null) {
                    viewModel.transactionID.setValue(resp.get("RRN"));
                }

                if (resp.get("TerminalID") != null) {
                    viewModel.terminalID.setValue(resp.get("TerminalID"));
                }

                dismiss();
            } else {
                // If TerminalStatus does not recognise the code, the generic declined text is
                // shown.
                binding.paymentMessageTxt.setText(status != null ? status.getDescription() : getString(R.string.declined));
                viewModel.paymentTransaction.setValue(false);
                binding.paymentMessageIcon.setImageDrawable(getResources().getDrawable(R.drawable.error));
                binding.progressBar2.setVisibility(View.GONE);
                binding.retryBut.setVisibility(View.VISIBLE);
            }

        }


    }


    private void requestTransaction() {

        Bundle bundle = getArguments();

        // With no "TransactionType" argument the type for code 1 is used, and a missing amount
        // becomes an empty string.
        transactionType = TransactionType.getTransactionType(bundle.getInt("TransactionType", 1));
        String amount = bundle.getString("Amount", "");

        binding.paymentMessageTxt.setText(getResources().getString(R.string.please_wait));

        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setTransactionType(transactionType);
        transactionRequest.setTransactionAmount(amount);
        transactionRequest.setAdditionalData(orderNumber);
        transactionRequest.setRrn(rrn);

        // Empty XML template filled in below: PrintFlag is fixed at 01, and Cashback, MaskedPAN
        // and AuthCode are sent empty. For amount "25.00" and order "A1", the result contains
        // <Amount>25.00</Amount> and <AdditionalData>A1</AdditionalData>.
        String request = "<TransactionRequest><Command></Command><Amount></Amount><Cashback></Cashback><MaskedPAN></MaskedPAN><PrintFlag>01</PrintFlag><RRN></RRN><AuthCode></AuthCode><AdditionalData></AdditionalData></TransactionRequest>";

        request = request.replaceAll("<Amount></Amount>", "<Amount>" + amount + "</Amount>");
        request = request.replaceAll("<AdditionalData></AdditionalData>", "<AdditionalData>" + orderNumber + "</AdditionalData>");
        request = request.replaceAll("<RRN></RRN>", "<RRN>" + rrn + "</RRN>");
        // The terminal reads the command from the name of the chosen transaction type.
        request = request.replaceAll("<Command></Command>", "<Command>" + transactionType.getName() + "</Command>");
        // Answers that arrive after the view is destroyed (rotation or a closed dialog) are dropped.
        MPOSService.getInstance(getActivity()).startTransaction(request, new MPOSServiceCallback() {

            @Override
            public void onComplete(int statusCode, String statusDescription, Object data) {
                mainHandler.post(() -> {
                    if (binding != null) showTransactionResult((String) data);
                });
            }

            @Override
            public void onFailed(int errorCode, String errorDescription) {
                mainHandler.post(() -> {
                    if (binding == null) return;
                    // The pending terminal transaction is cancelled before the error is shown, so
                    // that a retry starts from an idle terminal.
                    MPOSService.getInstance(getActivity()).cancelTransaction();
                    binding.paymentMessageTxt.setText(errorDescription);
                    binding.paymentMessageIcon.setImageDrawable(getResources().getDrawable(R.drawable.error));
                    binding.retryBut.setVisibility(View.VISIBLE);
                    binding.progressBar2.setVisibility(View.GONE);
                });
            }
        });
    }


    /**
     * Shared entry point for the first opening and for each retry. Every path then ends in
     * parseTransactionResponse, requestTransaction or both.
     */
    public void checkLastTransactionResult() {

        // If this lookup fails (a terminal with no last transaction), a new transaction is requested.
        MPOSService.getInstance(getActivity()).getLastTransactionResult(new MPOSServiceCallback() {
            @Override
            public void onComplete(int statusCode, String statusDescription, Object data) {
                mainHandler.post(() -> {
                    if (binding != null) parseTransactionResponse((String) data);
                });
            }

            @Override
            public void onFailed(int errorCode, String errorDescription) {
                mainHandler.post(() -> {
                    if (binding != null) requestTransaction();
                });
            }
        });
    }
    /**
     * Unlike showTransactionResult, this path does not look at the terminal status code, only at
     * the order number and approval code. Example: if the last result has AdditionalData "A1" and
     * an approval code, order "A1" is published as paid and the dialog closes, while order "A2"
     * starts a new transaction.
     */
    public void parseTransactionResponse(String response) {
        HashMap<String,String> map = MPOSService.getInstance(getActivity()).parseTransactionResponse(response);
        String orderNo = map.get("AdditionalData");
        String approvalCode = map.get("ApprovalCode");

        if (orderNo != null) {
            if (orderNo.equals(orderNumber) & approvalCode != null) {

                // Here the details are stored before the flag is set to true, so observers of the
                // flag find them already filled in.
                viewModel.amount.setValue(map.get("Amount"));
               viewModel.approvalCode.setValue(map.get("ApprovalCode"));
                viewModel.transactionID.setValue(map.get("RRN"));
              viewModel.terminalID.setValue(map.get("TerminalID"));
                viewModel.paymentTransaction.setValue(true);

                dismiss();

            } else {
                requestTransaction();

            }

        } else {
            requestTransaction();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The terminal callbacks check for this null, so late answers do not touch a destroyed
        // view.
        binding = null;
    }
}
