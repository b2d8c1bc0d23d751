/*
 * Dagger members injector that fills LmdApp's activity injector field when injectMembers runs. The
 * value comes from the provider at that moment, not at construction. The static helper lets
 * generated components write the field directly without creating an injector instance.
 */
package sa.ixsabex.lmd;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the dispatching injector that LmdApp.androidInjector() hands out.
 */
public final class LmdApp_MembersInjector implements MembersInjector<LmdApp> {
  /**
   * Read on each injectMembers call, so a scoped or fresh value is taken from it at injection
   * time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;

  public LmdApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<LmdApp> create(Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider) {
    return new LmdApp_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(LmdApp instance) {
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so the field in LmdApp must be visible to this package and cannot
   * be private.
   */
  public static void injectActivityDispatchingAndroidInjector(LmdApp instance,
      DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}
