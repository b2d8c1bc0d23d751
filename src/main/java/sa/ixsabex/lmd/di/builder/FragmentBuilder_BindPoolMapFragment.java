/*
 * Lets AndroidSupportInjection.inject on a RouteFragment find its injector. The map entry under
 * RouteFragment yields the Factory, which creates a RouteFragmentSubcomponent holding
 * PoolMapModule's bindings and injects the fragment's fields.
 */
package sa.ixsabex.lmd.di.builder;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import sa.ixsabex.lmd.presentation.route.di.PoolMapModule;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment;

/**
 * From FragmentBuilder.bindPoolMapFragment: puts the RouteFragmentSubcomponent factory into the
 * dispatching injector's map under RouteFragment.
 */
@Module(subcomponents = FragmentBuilder_BindPoolMapFragment.RouteFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPoolMapFragment {
  /**
   * Never instantiated; only the annotations matter.
   */
  private FragmentBuilder_BindPoolMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RouteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RouteFragmentSubcomponent.Factory builder);

  /**
   * A child of the component that installs this module, so PoolMapModule can use that parent's
   * bindings, such as the Application.
   */
  @Subcomponent(modules = PoolMapModule.class)
  public interface RouteFragmentSubcomponent extends AndroidInjector<RouteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RouteFragment> {}
  }
}
