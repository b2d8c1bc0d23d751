/*
 * Covers two order-cancellation flows. It fetches the list of cancel reasons and cancels an order
 * on the LMD service, with each result as LiveData that starts at loading and later holds success
 * or error. It can also remove a cancelled order from an agent's route in the Firebase Realtime
 * Database. The two REST methods return their LiveData at once and fill it from Retrofit
 * callbacks. The Firebase removal returns nothing and only logs its outcome, so callers cannot
 * tell whether it worked.
 */
package sa.ixsabex.lmd.data.cancelReasons;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.firebase.FirebaseDatabaseOperations;
import sa.ixsabex.lmd.data.route.model.CancelOrderRequest;
import sa.ixsabex.lmd.data.route.model.CancelOrderResponse;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class CancelReasonsRemoteDataSource {
    /**
     * Each call makes a fresh request and a fresh LiveData. A successful reply with a null body,
     * or an error whose handled message is null, leaves the state at loading.
     */
    public LiveData<StatusResponse<List<CancelReason>>> getCancelReasons(){
        MutableLiveData<StatusResponse<List<CancelReason>>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().getCancelReasons().enqueue(new Callback<List<CancelReason>>() {

            @Override
            public void onResponse(Call<List<CancelReason>> call, Response<List<CancelReason>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        result.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String errorBody = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errorBody != null) {
                        result.postValue(StatusResponse.error(errorBody));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CancelReason>> call, Throwable error) {
                result.postValue(StatusResponse.error(error.getMessage()));
            }
        });
        return result;
    }

    /**
     * Builds a CancelOrderRequest from the order number, the chosen reason id and the reason text,
     * then posts it to the service. The outcome follows the same loading, success and error
     * pattern, with a null body or a null handled message leaving the state at loading.
     */
    public LiveData<StatusResponse<CancelOrderResponse>> cancelOrder(String orderNumber,int reasonId, String cancelReason) {
        MutableLiveData<StatusResponse<CancelOrderResponse>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());
        CancelOrderRequest request=new CancelOrderRequest();
        request.setOrderNumber(orderNumber);
        request.setCancelReason(cancelReason);
        request.setReasonId(reasonId);
        result.postValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().cancelOrder(request).enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        result.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    // The non-2xx body is parsed by APIError and turned into display text by
                    // AppUtils before being posted as the error.
                    String errorBody = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errorBody != null) {
                        result.postValue(StatusResponse.error(errorBody));
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                result.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return result;
    }

    /**
     * Deletes the node at agent_route/{agentId}/{orderNumber}. The order's number, not the whole
     * Order, picks the child, so order must be non-null and have an order number.
     */
    public void removeOrderFromRoute(Order order,String agentId){
        FirebaseDatabaseOperations.getInstance().getDatabase().getReference().child("agent_route").child(agentId).child(order.getOrderNumber()).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Success and failure are only written to the debug log. No status is passed back,
                // and a failed removal leaves the node in place.
                if(task.isSuccessful()){
                    Log.d("TEST", "Order updated successfully");
                }else{
                    Log.d("TEST", "order failed to update");
                }
            }
        });
    }
}
