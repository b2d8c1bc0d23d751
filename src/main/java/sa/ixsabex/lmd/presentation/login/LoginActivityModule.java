/*
 * Dagger module for the login screen: it builds a new LoginRemoteDataSourceImpl and hands the
 * source Dagger supplies to a new LoginRepo.
 */
package sa.ixsabex.lmd.presentation.login;

import dagger.Module;
import dagger.Provides;

import sa.ixsabex.lmd.data.login.LoginRepo;
import sa.ixsabex.lmd.data.login.remote.LoginRemoteDataSourceImpl;

@Module
public class LoginActivityModule {

    @Provides
    LoginRemoteDataSourceImpl provideRemoteLoginDataSource() {
        return new LoginRemoteDataSourceImpl();
    }

    @Provides
    LoginRepo provideLoginRepo(LoginRemoteDataSourceImpl remoteImpl) {
        return new LoginRepo(remoteImpl);
    }
}
