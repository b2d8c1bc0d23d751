/*
 * A singleton login repository that forwards each of its three LoginRemoteDataSource methods
 * straight to the injected implementation and returns that call's LiveData unchanged.
 */
package sa.ixsabex.lmd.data.login

import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import sa.ixsabex.lmd.data.login.model.LoginRequest
import sa.ixsabex.lmd.data.login.model.LoginResponse
import sa.ixsabex.lmd.data.login.remote.LoginRemoteDataSource
import sa.ixsabex.lmd.data.login.remote.LoginRemoteDataSourceImpl
import sa.ixsabex.lmd.presentation.base.status.StatusResponse

/**
 * One shared instance, so every injection point gets the same repository and the same remote
 * implementation.
 */
@Singleton
class LoginRepo @Inject constructor(
    private val remoteImpl: LoginRemoteDataSourceImpl
) : LoginRemoteDataSource {

    override fun doServerLoginApiCall(request: LoginRequest): LiveData<StatusResponse<LoginResponse>> {
        return remoteImpl.doServerLoginApiCall(request)
    }

    override fun checkUserFirebaseAuth(): LiveData<StatusResponse<Boolean>> {
        return remoteImpl.checkUserFirebaseAuth()
    }

    override fun saveUserFirebaseAuth(): LiveData<StatusResponse<Boolean>> {
        return remoteImpl.saveUserFirebaseAuth()
    }

}
