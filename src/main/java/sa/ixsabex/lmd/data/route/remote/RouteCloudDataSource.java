/*
 * Turns route actions on the backend into LiveData streams: listing release reasons, sending an
 * SMS confirmation, and removing, releasing, rescheduling, adding or starting delivery of an
 * order. Five methods wrap their result in StatusResponse: they emit loading first and then
 * success or error. sendSmsConfirmation and removeOrder emit the bare response body instead, or
 * null when the call fails. For a non-2xx reply the error body goes through APIError.parseError
 * and then AppUtils.HandlErrorMsg to become the message, while a transport failure uses the
 * Throwable's own message. The class holds no fields, so calls share no state.
 */
package sa.ixsabex.lmd.data.route.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.ReleaseResonModel;
import sa.ixsabex.lmd.data.route.model.SendSmsConfirmationModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Each method returns a fresh LiveData per call, and the request is enqueued before it is
 * returned. Values are posted, so the Retrofit callback thread and the main thread may both
 * deliver them; addOrderToRoute sets its loading at once, since the screen updates the order on it.
 */
public class RouteCloudDataSource {
    /**
     * Emits loading, then the reason list on a 2xx reply with a body, or an error message
     * otherwise. A 2xx reply with a null body, or an error that HandlErrorMsg maps to null, posts
     * nothing more, so observers stay on loading.
     */
    public LiveData<StatusResponse<List<ReleaseResonModel>>> getReleaseReasons() {
        final MutableLiveData<StatusResponse<List<ReleaseResonModel>>> listReasons = new MutableLiveData<>();
        // Posted rather than set, so the call is not tied to the main thread. If the reply is
        // posted before this value is dispatched, postValue keeps only the newer value and
        // observers may never see loading.
        listReasons.postValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().getReleasReasons().enqueue(new Callback<List<ReleaseResonModel>>() {
            @Override
            public void onResponse(Call<List<ReleaseResonModel>> call, Response<List<ReleaseResonModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        listReasons.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    // Only non-2xx replies reach here; the raw error body is parsed first and the
                    // helper decides the text to show.
                    String errormessage = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errormessage != null) {
                        listReasons.postValue(StatusResponse.error(errormessage));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ReleaseResonModel>> call, Throwable t) {
                // Transport errors such as timeouts land here, and so do failures to convert the
                // body; t.getMessage() may itself be null, and that null is passed through as the
                // error text.
                listReasons.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return listReasons;
    }

    /**
     * Emits once with no loading value first. On a 2xx reply that is the parsed model; on a
     * non-2xx reply body() is null, and a failed call also emits null. Observers cannot tell these
     * cases apart and must null-check.
     */
    public LiveData<SendSmsConfirmationModel> sendSmsConfirmation(String waybill) {
        final MutableLiveData<SendSmsConfirmationModel> result = new MutableLiveData<>();
        APIClient.getLMDEndPoints().sendSmsConfirmation(waybill).enqueue(new Callback<SendSmsConfirmationModel>() {
            @Override
            public void onResponse(Call<SendSmsConfirmationModel> call, Response<SendSmsConfirmationModel> response) {
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<SendSmsConfirmationModel> call, Throwable t) {
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Same shape as sendSmsConfirmation: the body of any reply, or null on failure.
     */
    public LiveData<GenerericResponseModel> removeOrder(String waybill) {
        final MutableLiveData<GenerericResponseModel> result = new MutableLiveData<>();
        APIClient.getLMDEndPoints().removeOrderfromRoute(waybill).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Same loading, success or error flow as getReleaseReasons, with the order passed to the
     * releaseOrder endpoint.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> releaseOrder(Order order) {
        final MutableLiveData<StatusResponse<GenerericResponseModel>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().releaseOrder(order).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        result.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String errormessage = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errormessage != null) {
                        result.postValue(StatusResponse.error(errormessage));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                result.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return result;
    }

    /**
     * Unlike the other StatusResponse methods, any 2xx reply posts success without a body check,
     * so this one never stalls on loading after a successful reply.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> rescheduleOrder(Order order) {
        final MutableLiveData<StatusResponse<GenerericResponseModel>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().reschedualOrder(order).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                if (response.isSuccessful()) {

                    // Success can wrap a null body.
                    result.postValue(StatusResponse.success(response.body()));
                } else {
                    String errormessage = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errormessage != null) {
                        result.postValue(StatusResponse.error(errormessage));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                result.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return result;
    }

    /**
     * Because loading goes through setValue, it is already the current value when this returns.
     * setValue must run on the main thread, so this method has to be called from there.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> addOrderToRoute(Order order) {
        final MutableLiveData<StatusResponse<GenerericResponseModel>> responseMutableLiveData = new MutableLiveData<>();
        responseMutableLiveData.setValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().addOrderToRoute(order).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseMutableLiveData.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String errormsg = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errormsg != null) {
                        responseMutableLiveData.postValue(StatusResponse.error(errormsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                responseMutableLiveData.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return responseMutableLiveData;
    }

    /**
     * Same flow as releaseOrder for starting delivery; a 2xx reply without a body leaves observers
     * on loading.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> startDelivery(Order order) {
        MutableLiveData<StatusResponse<GenerericResponseModel>> responseMutableLiveData = new MutableLiveData<>();
        responseMutableLiveData.postValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().startDelivery(order).enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        responseMutableLiveData.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String errormsg = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errormsg != null) {
                        responseMutableLiveData.postValue(StatusResponse.error(errormsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                responseMutableLiveData.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return responseMutableLiveData;
    }

}
