/*
 * Root Dagger graph. The builder binds the Application instance, the three injector modules supply
 * the activity and fragment factories, and inject fills LmdApp's fields.
 */
package sa.ixsabex.lmd.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import sa.ixsabex.lmd.LmdApp;
import sa.ixsabex.lmd.di.builder.ActivityBuilder;
import sa.ixsabex.lmd.di.builder.FragmentBuilder;

@Component(modules = {AndroidSupportInjectionModule.class, ActivityBuilder.class, FragmentBuilder.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(LmdApp app);
}
