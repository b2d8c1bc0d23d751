/*
 * Declares the remote login operations, a server login plus a Firebase session check and sign-in,
 * each returning LiveData that observers watch for a StatusResponse result.
 */
package sa.ixsabex.lmd.data.login.remote

import androidx.lifecycle.LiveData
import sa.ixsabex.lmd.data.login.model.LoginRequest
import sa.ixsabex.lmd.data.login.model.LoginResponse
import sa.ixsabex.lmd.presentation.base.status.StatusResponse

interface LoginRemoteDataSource {
    fun doServerLoginApiCall(request: LoginRequest): LiveData<StatusResponse<LoginResponse>>
    fun checkUserFirebaseAuth(): LiveData<StatusResponse<Boolean>>
    fun saveUserFirebaseAuth(): LiveData<StatusResponse<Boolean>>
}
