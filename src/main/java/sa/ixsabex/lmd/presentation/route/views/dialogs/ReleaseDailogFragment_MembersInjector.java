/*
 * Hands a ReleaseDailogFragment its view model factory: injectMembers asks the provider for one
 * factory on each call and passes it to injectFactory.
 */
package sa.ixsabex.lmd.presentation.route.views.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseViewModelFactory;

/**
 * Sets the view model factory of a ReleaseDailogFragment by a direct field write.
 */
public final class ReleaseDailogFragment_MembersInjector implements MembersInjector<ReleaseDailogFragment> {
  private final Provider<ReleaseViewModelFactory> factoryProvider;

  public ReleaseDailogFragment_MembersInjector(Provider<ReleaseViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ReleaseDailogFragment> create(Provider<ReleaseViewModelFactory> factoryProvider) {
    return new ReleaseDailogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ReleaseDailogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ReleaseDailogFragment instance,
      ReleaseViewModelFactory factory) {
    // The field is not private, so this class, in the same package, can assign it directly.
    instance.factory = factory;
  }
}
