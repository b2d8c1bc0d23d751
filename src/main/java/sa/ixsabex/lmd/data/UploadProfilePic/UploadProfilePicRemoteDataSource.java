/*
 * Uploads a profile picture as a multipart form part through the shared APIClient endpoints and
 * reports progress through LiveData. Each call posts loading, builds the part from the given body
 * and the Uri's file name, and enqueues the request with the language and file type. The callback
 * later posts success or an error.
 */
package sa.ixsabex.lmd.data.UploadProfilePic;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class UploadProfilePicRemoteDataSource implements UploadProfileDataSource {


    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> uploadProfilePic(RequestBody body, String fileType, Uri uri, String Language) {
        MutableLiveData<StatusResponse<GenerericResponseModel>> result = new MutableLiveData<>();
        // Loading is posted before the request starts so observers can show progress while the
        // upload runs.
        result.postValue(StatusResponse.loading());


        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body_ = MultipartBody.Part.createFormData("uploadedPictureProfile", new File(uri.getPath()).getName(), body);

        // finally, execute the request
        Call<GenerericResponseModel> call = APIClient.getLMDEndPoints().uploadProfilePic(body_, Language, fileType);
        // enqueue returns at once. The part is sent under the name uploadedPictureProfile, with
        // the last segment of the Uri path as its file name: for example, /storage/pics/me.jpg
        // sends me.jpg. The Uri needs a non-null path, because File rejects null.
        call.enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                if (response.isSuccessful()) {
                    // A success with an empty body posts nothing, so the last value observers saw
                    // stays loading.
                    if (response.body() != null)
                        result.postValue(StatusResponse.success(response.body()));

                } else {
                    // parse the response body …
                    APIError error = APIError.parseError(response);
                    String errorMsg = AppUtils.HandlErrorMsg(error);
                    // If HandlErrorMsg gives null, no error is posted and observers likewise stay
                    // on loading.
                    if (errorMsg != null) result.postValue(StatusResponse.error(errorMsg));
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                // Network and conversion failures land here; a null exception message yields an
                // error with no text.
                result.postValue(StatusResponse.error(t.getMessage()));

            }
        });
        return result;
    }
}
