/*
 * Dagger factory that calls LoginActivityModule.provideRemoteLoginDataSource on every get() and
 * caches nothing. The static method lets generated code call the module directly without creating
 * a factory.
 */
package sa.ixsabex.lmd.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.data.login.remote.LoginRemoteDataSourceImpl;

/**
 * Supplies the LoginRemoteDataSourceImpl made by LoginActivityModule.provideRemoteLoginDataSource,
 * a new one on each get().
 */
public final class LoginActivityModule_ProvideRemoteLoginDataSourceFactory implements Factory<LoginRemoteDataSourceImpl> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideRemoteLoginDataSourceFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginRemoteDataSourceImpl get() {
    return provideRemoteLoginDataSource(module);
  }

  public static LoginActivityModule_ProvideRemoteLoginDataSourceFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideRemoteLoginDataSourceFactory(module);
  }

  public static LoginRemoteDataSourceImpl provideRemoteLoginDataSource(LoginActivityModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // nothing downstream ever receives a null source.
    return Preconditions.checkNotNull(instance.provideRemoteLoginDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
