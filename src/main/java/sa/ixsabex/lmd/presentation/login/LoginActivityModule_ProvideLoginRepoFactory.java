/*
 * Dagger factory that builds a LoginRepo by calling the module's provideLoginRepo with a remote
 * source drawn from its provider. The static provideLoginRepo does the real work, so generated
 * code can also call it directly with a module instance and a source, bypassing get().
 */
package sa.ixsabex.lmd.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.login.LoginRepo;
import sa.ixsabex.lmd.data.login.remote.LoginRemoteDataSourceImpl;

/**
 * Supplies the LoginRepo made by LoginActivityModule.provideLoginRepo over the remote source taken
 * from its provider on each get().
 */
public final class LoginActivityModule_ProvideLoginRepoFactory implements Factory<LoginRepo> {
  private final LoginActivityModule module;

  private final Provider<LoginRemoteDataSourceImpl> remoteImplProvider;

  public LoginActivityModule_ProvideLoginRepoFactory(LoginActivityModule module,
      Provider<LoginRemoteDataSourceImpl> remoteImplProvider) {
    this.module = module;
    this.remoteImplProvider = remoteImplProvider;
  }

  @Override
  public LoginRepo get() {
    // The provider is read on every get(), so whether repos share one source depends on that
    // provider, not on this factory.
    return provideLoginRepo(module, remoteImplProvider.get());
  }

  public static LoginActivityModule_ProvideLoginRepoFactory create(LoginActivityModule module,
      Provider<LoginRemoteDataSourceImpl> remoteImplProvider) {
    return new LoginActivityModule_ProvideLoginRepoFactory(module, remoteImplProvider);
  }

  public static LoginRepo provideLoginRepo(LoginActivityModule instance,
      LoginRemoteDataSourceImpl remoteImpl) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideLoginRepo(remoteImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
