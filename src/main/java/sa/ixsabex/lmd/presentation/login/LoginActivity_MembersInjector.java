/*
 * Dagger members injector that assigns a LoginViewModel from its provider to a LoginActivity when
 * injectMembers runs. The static injectMLoginViewModel can also be called directly with a ready
 * view model.
 */
package sa.ixsabex.lmd.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes LoginActivity.mLoginViewModel directly, so the field must stay visible to this package.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> mLoginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> mLoginViewModelProvider) {
    this.mLoginViewModelProvider = mLoginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> mLoginViewModelProvider) {
    return new LoginActivity_MembersInjector(mLoginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call draws a new value from the provider. Injecting the same activity twice replaces
    // the earlier view model whenever the provider returns a fresh one.
    injectMLoginViewModel(instance, mLoginViewModelProvider.get());
  }

  public static void injectMLoginViewModel(LoginActivity instance,
      LoginViewModel mLoginViewModel) {
    instance.mLoginViewModel = mLoginViewModel;
  }
}
