package sa.ixsabex.lmd.presentation.ib_scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared between the fingerprint capture screen and the screen that sends the print: the capture
 * side fills the image, finger index and scanner serial; the sending side posts the outcome back.
 */
public class IBScanViewModel extends ViewModel {

    /**
     * The captured print, once it passed the capture checks.
     */
    public MutableLiveData<String> validatedFingerPrintImage = new MutableLiveData<>();
    /**
     * Plain fields, not LiveData, so nobody is told when they change; until the capture side sets
     * them they hold 0 and null.
     */
    public int fingerPrintIndex;
    public String deviceSerialNumber;

    /**
     * The agent outcome carries a String, the customer outcome only a Boolean.
     */
    public MutableLiveData<String> onAgentFingerPrintSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> onCustomerFingerPrintSuccess = new MutableLiveData<>();
    public MutableLiveData<String> FingerPrintError = new MutableLiveData<>();
    /**
     * The server refused the print but another try is allowed.
     */
    public MutableLiveData<String> FingerPrintRetryTrue = new MutableLiveData<>();
    /**
     * The server refused the print and no further try is allowed.
     */
    public MutableLiveData<String> FingerPrintRetryFlagFalse = new MutableLiveData<>();
    /**
     * Kept apart from FingerPrintError, so observers can treat an unverified agent differently
     * from other errors.
     */
    public MutableLiveData<String> FingerPrintAgentNotVerified = new MutableLiveData<>();
}
