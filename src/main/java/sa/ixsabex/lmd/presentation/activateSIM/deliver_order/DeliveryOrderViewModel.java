/*
 * Holds the state of the delivery order flow. The payment dialog fills it with the payment outcome
 * and its details, and deliverOrder sends the order through the repository.
 */
package sa.ixsabex.lmd.presentation.activateSIM.deliver_order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import sa.ixsabex.lmd.data.deliver_order.DeliverOrderRepo;
import sa.ixsabex.lmd.data.deliver_order.model.DeliverOrderRequestModel;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class DeliveryOrderViewModel extends ViewModel {
    /**
     * Set to true after an approved payment, whether new or matched from the last result. Set to
     * false on a decline or when the dialog is closed.
     */
    MutableLiveData<Boolean> paymentTransaction = new MutableLiveData<>();

    MutableLiveData<String> transactionResult = new MutableLiveData<>();
    MutableLiveData<String> terminalID = new MutableLiveData<>();
    MutableLiveData<String> approvalCode = new MutableLiveData<>();
    MutableLiveData<String> transactionID = new MutableLiveData<>();
    MutableLiveData<String> amount = new MutableLiveData<>();
    DeliverOrderRepo repo = FactoryInjection.provideDeliverOrderDataSourc();
    /**
     * Returns the repository's LiveData directly, so the caller observes the request status.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> deliverOrder(DeliverOrderRequestModel body) {return repo.deliverOrder(body);}

}
