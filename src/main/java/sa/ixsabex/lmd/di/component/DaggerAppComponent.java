/*
 * Dagger-generated component that wires the app's Android injection.
 * builder().application(app).build() is the only way in: build() checks that an Application was
 * supplied, and the constructor runs initialize, which fills three provider fields with
 * subcomponent factories. inject(LmdApp) gives the app a DispatchingAndroidInjector whose map
 * links LoginActivity, RouteFragment and ReleaseDailogFragment to those providers. When one of
 * those classes is injected, its factory creates a subcomponent with a new module instance. That
 * subcomponent builds view models, a view-model factory or adapters and sets them on the object.
 * No scoping appears anywhere, so every injection builds new objects.
 */
package sa.ixsabex.lmd.di.component;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import sa.ixsabex.lmd.LmdApp;
import sa.ixsabex.lmd.LmdApp_MembersInjector;
import sa.ixsabex.lmd.data.login.LoginRepo;
import sa.ixsabex.lmd.di.builder.ActivityBuilder_BindLoginActivity;
import sa.ixsabex.lmd.di.builder.FragmentBuilder_BindPoolMapFragment;
import sa.ixsabex.lmd.di.builder.FragmentBuilder_BindReleaseDialogFragment;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.login.LoginActivityModule;
import sa.ixsabex.lmd.presentation.login.LoginActivityModule_ProvideLoginRepoFactory;
import sa.ixsabex.lmd.presentation.login.LoginActivityModule_ProvideRemoteLoginDataSourceFactory;
import sa.ixsabex.lmd.presentation.login.LoginActivity_MembersInjector;
import sa.ixsabex.lmd.presentation.login.LoginViewModel;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule_OrderActionsAdapterFactory;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule_OrdersRouteAdapterFactory;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule_PoolCloudDataSourceFactory;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule_PoolMapViewModelFactory;
import sa.ixsabex.lmd.presentation.route.di.PoolMapModule_PoolRouteDataSourceFactory;
import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule;
import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule_PoolCloudDataSourceFactory;
import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule_PoolRouteDataSourceFactory;
import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseViewModelFactory;
import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment_MembersInjector;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once in initialize and read only when the injector map is assembled.
   */
  private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent.Factory>
      routeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent.Factory>
      releaseDailogFragmentSubcomponentFactoryProvider;

  /**
   * Private constructor, reached only through Builder.build(), which has already checked that the
   * Application is non-null.
   */
  private DaggerAppComponent(Application applicationParam) {
    initialize(applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The map is keyed by the concrete class being injected, and DispatchingAndroidInjector looks up
   * the factory by that class. The raw (Provider) casts are needed because a Provider of one
   * specific subcomponent factory type is not a subtype of Provider<AndroidInjector.Factory<?>>.
   * Guava's ImmutableMap.of throws if the same key appears twice.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(
        LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider, RouteFragment.class, (Provider) routeFragmentSubcomponentFactoryProvider, ReleaseDailogFragment.class, (Provider) releaseDailogFragmentSubcomponentFactoryProvider);
  }

  /**
   * The first map holds the class-keyed bindings. The second, empty map is for string-keyed
   * bindings, of which there are none. A new injector is built on every call.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), (Map) ImmutableMap.of());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory>() {

          @Override
          public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }};

    this.routeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent.Factory>() {

          @Override
          public FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent.Factory get() {
            return new RouteFragmentSubcomponentFactory();
          }};

    this.releaseDailogFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent.Factory>() {

          @Override
          public FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent.Factory get() {
            return new ReleaseDailogFragmentSubcomponentFactory();
          }};
  }

  @Override
  public void inject(LmdApp lmdApp) {
    injectLmdApp(lmdApp);
  }

  private LmdApp injectLmdApp(LmdApp instance) {
    LmdApp_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Each create call makes a new LoginActivityModule. A null activity fails at once with
   * NullPointerException through checkNotNull.
   */
  private final class LoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent create(
        LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(new LoginActivityModule(), instance);
    }
  }

  private final class RouteFragmentSubcomponentFactory
      implements FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent create(RouteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RouteFragmentSubcomponentImpl(new PoolMapModule(), instance);
    }
  }

  private final class ReleaseDailogFragmentSubcomponentFactory
      implements FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent create(ReleaseDailogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReleaseDailogFragmentSubcomponentImpl(new ReleaseOrderReasonsModule(), instance);
    }
  }

  /**
   * Holds the module so the getter methods below can call its provide methods each time a
   * dependency is needed.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
    private final LoginActivityModule loginActivityModule;

    private LoginActivitySubcomponentImpl(LoginActivityModule loginActivityModuleParam, LoginActivity instance) {
      this.loginActivityModule = loginActivityModuleParam;

    }

    /**
     * Builds the remote login data source from the module first, then passes it into
     * provideLoginRepo. Each call produces a new chain.
     */
    private LoginRepo getLoginRepo() {
      return LoginActivityModule_ProvideLoginRepoFactory.provideLoginRepo(loginActivityModule, LoginActivityModule_ProvideRemoteLoginDataSourceFactory.provideRemoteLoginDataSource(loginActivityModule));
    }

    private LoginViewModel getLoginViewModel() {
      return new LoginViewModel(getLoginRepo());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The only member set on the activity is its login view model, built fresh for this injection.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMLoginViewModel(instance, getLoginViewModel());
      return instance;
    }
  }

  private final class RouteFragmentSubcomponentImpl
      implements FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent {
    private final PoolMapModule poolMapModule;

    private RouteFragmentSubcomponentImpl(PoolMapModule poolMapModuleParam, RouteFragment instance) {
      this.poolMapModule = poolMapModuleParam;

    }

    /**
     * The cloud data source is passed before the route data source. The release dialog's factory
     * below takes them in the opposite order.
     */
    private RouteViewModel getRouteViewModel() {
      return PoolMapModule_PoolMapViewModelFactory.poolMapViewModel(poolMapModule, PoolMapModule_PoolCloudDataSourceFactory.poolCloudDataSource(poolMapModule), PoolMapModule_PoolRouteDataSourceFactory.poolRouteDataSource(poolMapModule));
    }

    @Override
    public void inject(RouteFragment fragment) {
      injectRouteFragment(fragment);
    }

    /**
     * Sets the view model and then two adapters, each adapter obtained directly from the module
     * with no further dependencies.
     */
    private RouteFragment injectRouteFragment(RouteFragment instance) {
      RouteFragment_MembersInjector.injectRouteViewModel(instance, getRouteViewModel());
      RouteFragment_MembersInjector.injectAdapter(instance, PoolMapModule_OrdersRouteAdapterFactory.ordersRouteAdapter(poolMapModule));
      RouteFragment_MembersInjector.injectActionsAdapter(instance, PoolMapModule_OrderActionsAdapterFactory.orderActionsAdapter(poolMapModule));
      return instance;
    }
  }

  private final class ReleaseDailogFragmentSubcomponentImpl
      implements FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent {
    private final ReleaseOrderReasonsModule releaseOrderReasonsModule;


    private ReleaseDailogFragmentSubcomponentImpl(ReleaseOrderReasonsModule releaseOrderReasonsModuleParam, ReleaseDailogFragment instance) {
      this.releaseOrderReasonsModule = releaseOrderReasonsModuleParam;

    }

    private ReleaseViewModelFactory getReleaseViewModelFactory() {
      // The argument order here is route data source first, then cloud data source, which is the
      // reverse of RouteFragmentSubcomponentImpl.getRouteViewModel.
      return ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory.releaseViewModelFactory(releaseOrderReasonsModule, ReleaseOrderReasonsModule_PoolRouteDataSourceFactory.poolRouteDataSource(releaseOrderReasonsModule), ReleaseOrderReasonsModule_PoolCloudDataSourceFactory.poolCloudDataSource(releaseOrderReasonsModule));
    }

    @Override
    public void inject(ReleaseDailogFragment fragment) {
      injectReleaseDailogFragment(fragment);
    }

    private ReleaseDailogFragment injectReleaseDailogFragment(ReleaseDailogFragment instance) {
      // The dialog receives a view-model factory, not a view model, so creating the view model is
      // left to the fragment.
      ReleaseDailogFragment_MembersInjector.injectFactory(instance, getReleaseViewModelFactory());
      return instance;
    }
  }

  /**
   * Collects the single required input, the Application, before build() is called.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null immediately, so a bad argument fails here rather than inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so the component is never
      // built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }
}
