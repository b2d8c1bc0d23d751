/*
 * Asks Dagger for Android injectors for two fragments: RouteFragment with PoolMapModule, and
 * ReleaseDailogFragment with ReleaseOrderReasonsModule. Each binding is keyed by the returned
 * fragment class, not by the method name.
 */
package sa.ixsabex.lmd.di.builder;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import sa.ixsabex.lmd.presentation.route.di.PoolMapModule;
import sa.ixsabex.lmd.presentation.route.di.ReleaseOrderReasonsModule;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment;

@Module
public abstract class FragmentBuilder {

    @ContributesAndroidInjector(modules = PoolMapModule.class)
    abstract RouteFragment bindPoolMapFragment();

    @ContributesAndroidInjector(modules = ReleaseOrderReasonsModule.class)
    abstract ReleaseDailogFragment bindReleaseDialogFragment();
}
