/*
 * Fetches a user's profile picture details over the network through the shared APIClient endpoints
 * and reports the outcome through LiveData. getInstance hands out a shared instance. Each
 * DownLoadProfilePic call creates its own LiveData, enqueues an asynchronous Retrofit call and
 * returns at once; the callback later posts either the body as a success or an error message.
 * Nothing is cached between calls.
 */
package sa.ixsabex.lmd.data.DownLoadProfilePic.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.DownLoadProfilePic.DownloadProfilePicDataSource;
import sa.ixsabex.lmd.data.DownLoadProfilePic.model.DownLoadProfilePicModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class DownLoadProfilePicRemoteDataSource implements DownloadProfilePicDataSource {

    /**
     * volatile so that a reference written by one thread is seen by threads reading it outside the
     * lock.
     */
    private static volatile DownLoadProfilePicRemoteDataSource instance = null;

    private DownLoadProfilePicRemoteDataSource() {
    }

    public static DownloadProfilePicDataSource getInstance() {
        if (instance == null) {
            synchronized (DownLoadProfilePicRemoteDataSource.class) {
                instance = new DownLoadProfilePicRemoteDataSource();
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<DownLoadProfilePicModel>> DownLoadProfilePic(String userName) {
        // A new holder is made for each call, so lookups for different users never share results.
        // It has no value until the callback posts one, and no loading state is posted first.
        MutableLiveData<StatusResponse<DownLoadProfilePicModel>> result = new MutableLiveData<>();
        Call<DownLoadProfilePicModel> call =
                APIClient.getLMDEndPoints().getProfilepic(userName);
        call.enqueue(new Callback<DownLoadProfilePicModel>() {
            @Override
            public void onResponse(Call<DownLoadProfilePicModel> call, Response<DownLoadProfilePicModel> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body posts nothing, so observers receive no
                    // value at all for this call.
                    if (response.body() != null)
                        result.postValue(StatusResponse.success(response.body()));
                } else {
                    // parse the response body …
                    APIError error = APIError.parseError(response);
                    String errorMsg = AppUtils.HandlErrorMsg(error);
                    // When HandlErrorMsg returns null, no error is posted either.
                    if (errorMsg != null) result.postValue(StatusResponse.error(errorMsg));
                }
            }

            @Override
            public void onFailure(Call<DownLoadProfilePicModel> call, Throwable t) {
                // postValue hands the value to the main thread, so this works from any callback
                // thread. getMessage may be null, which gives an error with no text.
                result.postValue(StatusResponse.error(t.getMessage()));
            }
        });


        return result;
    }
}
