/*
 * Implements the remote login operations without keeping state between calls: each method builds a
 * fresh LiveData and hands it back before any result arrives. Server login clears stored
 * preferences, then posts loading, then success or a parsed error from an asynchronous Retrofit
 * callback. The Firebase methods check for or create an anonymous session.
 */
package sa.ixsabex.lmd.data.login.remote

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sa.ixsabex.lmd.data.login.model.LoginRequest
import sa.ixsabex.lmd.data.login.model.LoginResponse
import sa.ixsabex.lmd.data.utils.APIClient
import sa.ixsabex.lmd.data.utils.APIError
import sa.ixsabex.lmd.presentation.base.status.StatusResponse
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager
import sa.ixsabex.lmd.presentation.utils.AppUtils

@Singleton
class LoginRemoteDataSourceImpl : LoginRemoteDataSource {

    @Inject
    override fun doServerLoginApiCall(request: LoginRequest): LiveData<StatusResponse<LoginResponse>> {
        val data = MutableLiveData<StatusResponse<LoginResponse>>()
        // postValue hands off to the main thread, so a response posted before that hand-off runs
        // can replace this loading value unseen.
        data.postValue(StatusResponse.loading())
        // Clear all data before login call
        AppPreferenceManager.getInstance().logout()
        // enqueue runs the request off the calling thread, so the LiveData is returned at once and
        // filled only by the callback.
        APIClient.getLMDEndPoints().doServerLoginApiCall(request).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful()) {
                    data.postValue(StatusResponse.success(response.body()!!))
                } else {
                    // Retrofit counts non-2xx statuses as unsuccessful; their error body is parsed
                    // and turned into a message string.
                    val error = AppUtils.HandlErrorMsg(APIError.parseError(response))
                    data.postValue(StatusResponse.error(error))
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // A failure whose Throwable has no message is posted by its name.
                data.postValue(StatusResponse.error(t.message ?: t.toString()))
            }
        })
        return data
    }

    override fun checkUserFirebaseAuth(): LiveData<StatusResponse<Boolean>> {
        val isAuth = MutableLiveData<StatusResponse<Boolean>>()
        val auth: FirebaseAuth = Firebase.auth
        // No signed-in Firebase user is reported as success(false), not as an error.
        if (auth.currentUser == null) {
            isAuth.postValue(StatusResponse.success(false))
        } else {
            isAuth.postValue(StatusResponse.success(true))
        }
        return isAuth
    }

    override fun saveUserFirebaseAuth(): LiveData<StatusResponse<Boolean>> {
        val isAuth = MutableLiveData<StatusResponse<Boolean>>()
        // The returned LiveData stays empty until this task completes.
        Firebase.auth.signInAnonymously().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Sign in success
                isAuth.postValue(StatusResponse.success(true))
                Log.d("signIn", "signInAnonymously:success")
            } else {
                // If sign-in fails
                isAuth.postValue(StatusResponse.error(task.exception!!.message.toString()))
                Log.w("signIn", "signInAnonymously:failure", task.exception)
            }
        }
        return isAuth
    }
}
