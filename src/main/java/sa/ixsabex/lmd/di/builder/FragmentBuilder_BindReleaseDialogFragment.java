/*
 * Lets AndroidSupportInjection.inject on a ReleaseDailogFragment find its injector. The map entry
 * keyed by that class yields the Factory, which creates a subcomponent carrying
 * ReleaseOrderReasonsModule's bindings and injects the dialog's fields.
 */
package sa.ixsabex.lmd.di.builder;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment;

/**
 * From FragmentBuilder.bindReleaseDialogFragment: puts the ReleaseDailogFragmentSubcomponent factory into the
 * dispatching injector's map under ReleaseDailogFragment.
 */
@Module(subcomponents = FragmentBuilder_BindReleaseDialogFragment.ReleaseDailogFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindReleaseDialogFragment {
  /**
   * Never instantiated; the class exists only as a Dagger module.
   */
  private FragmentBuilder_BindReleaseDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReleaseDailogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReleaseDailogFragmentSubcomponent.Factory builder);

  /**
   * A child of the installing component, so ReleaseOrderReasonsModule can draw on the parent's
   * bindings.
   */
  @Subcomponent(modules = ReleaseOrderReasonsModule.class)
  public interface ReleaseDailogFragmentSubcomponent extends AndroidInjector<ReleaseDailogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReleaseDailogFragment> {}
  }
}
