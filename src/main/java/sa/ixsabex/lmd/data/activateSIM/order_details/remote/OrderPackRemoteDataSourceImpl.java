/*
 * Sends pack-order requests to the LMD service through Retrofit and turns the reply into a
 * LiveData status. The status is loading at first, then success with the body or error with a
 * message. The request runs asynchronously, so the LiveData is returned before the reply arrives.
 * A single instance is shared through getInstance.
 */
package sa.ixsabex.lmd.data.activateSIM.order_details.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class OrderPackRemoteDataSourceImpl implements OrderPackDataSource {
    /**
     * Declared volatile, so a thread that sees it as non-null also sees a fully built instance
     * under the double-checked locking below.
     */
    private static volatile OrderPackDataSource instance = null;


    private OrderPackRemoteDataSourceImpl() {
    }

    public static OrderPackDataSource getInstance() {
        if (instance == null) {
            synchronized (OrderPackRemoteDataSourceImpl.class) {
                if (instance == null) {
                    instance = new OrderPackRemoteDataSourceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> packOrder(PackOrderRequestModel request) {
        MutableLiveData<StatusResponse<GenerericResponseModel>> responseMutableLiveData = new MutableLiveData<>();
        // postValue is used rather than setValue, so this line is safe on any thread. The loading
        // value reaches observers asynchronously.
        responseMutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().packOrder(request).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                // A 2xx reply with a null body posts nothing, so observers stay on loading.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseMutableLiveData.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    // The error body is parsed and turned into display text. If that text is null,
                    // no error is posted and the state stays loading.
                    String errorMsg = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errorMsg != null) {
                        responseMutableLiveData.postValue(StatusResponse.error(errorMsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                // Network or parsing failures report the throwable's message, which may itself be
                // null.
                responseMutableLiveData.postValue(StatusResponse.error(t.getMessage()));
            }
        });

        return responseMutableLiveData;
    }
}
