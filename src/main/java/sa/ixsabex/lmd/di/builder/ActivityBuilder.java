/*
 * Asks Dagger for an Android injector for LoginActivity. The injector is built by a subcomponent
 * that installs LoginActivityModule, and AppComponent lists this module.
 */
package sa.ixsabex.lmd.di.builder;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.login.LoginActivityModule;

@Module
public abstract class ActivityBuilder {

    @ContributesAndroidInjector(modules = LoginActivityModule.class)
    abstract LoginActivity bindLoginActivity();
}
