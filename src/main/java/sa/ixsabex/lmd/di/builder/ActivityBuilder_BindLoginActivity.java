/*
 * Lets AndroidInjection.inject on a LoginActivity find its injector. The map entry keyed by the
 * class yields the Factory, whose create builds a LoginActivitySubcomponent with
 * LoginActivityModule's bindings, and that subcomponent fills the activity's fields.
 */
package sa.ixsabex.lmd.di.builder;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.login.LoginActivityModule;

/**
 * From ActivityBuilder.bindLoginActivity: puts the LoginActivitySubcomponent factory into the
 * dispatching injector's map under LoginActivity.
 */
@Module(subcomponents = ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity {
  /**
   * Never instantiated; the class serves only as a Dagger module.
   */
  private ActivityBuilder_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * A child of whichever component installs this module, so LoginActivityModule's bindings can
   * depend on that parent's bindings.
   */
  @Subcomponent(modules = LoginActivityModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
