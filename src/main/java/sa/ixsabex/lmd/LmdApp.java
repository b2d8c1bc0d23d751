/*
 * Sets up app-wide services when the process starts and exposes some of them statically. onCreate
 * initializes AppPreferenceManager, injects the Dagger-built dispatching injector, starts
 * LocaleChanger with English and Arabic, and tries to connect the MPOS device service. The
 * application context and the MPOS service are kept in static fields with static getters.
 * androidInjector hands the injected dispatcher to Dagger, configuration changes are passed on to
 * LocaleChanger, and the service is stopped in onTerminate.
 */
package sa.ixsabex.lmd;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.franmontiel.localechanger.LocaleChanger;
import com.galvevik.mpossdk.api.MPOSService;
import com.galvevik.mpossdk.api.MPOSServiceCallback;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import sa.ixsabex.lmd.di.component.DaggerAppComponent;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

public class LmdApp extends Application implements HasAndroidInjector {
    /**
     * Only these two locales are passed to LocaleChanger.initialize.
     */
    public static final List<Locale> SUPPORTED_LOCALES =
            Arrays.asList(
                    new Locale("en"),
                    new Locale("ar")
            );
    private static Context context;
    @Inject
    DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector;
    public static MPOSService mposService;

    public static MPOSService getMposService() {
        return mposService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs, and the application instance after
        // it.
        context = this;
        AppPreferenceManager.getInstance();
        // This call fills activityDispatchingAndroidInjector, which androidInjector returns, so it
        // must run before anything asks for an injector.
        DaggerAppComponent.builder().application(this).build().inject(this);
        LocaleChanger.initialize(getApplicationContext(), SUPPORTED_LOCALES);
        mposService = MPOSService.getInstance(this);
        try {
            // A connection is attempted only when no device is already connected. Both callbacks
            // do nothing and any exception is caught, so onCreate finishes whether or not the
            // connection succeeds.
            if (!mposService.isDeviceConnected())
                mposService.connectToDevice(new MPOSServiceCallback() {
                    @Override
                    public void onComplete(int cmdCode, String cmdName, Object o) {

                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
        } catch (Exception e) {

        }
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleChanger.onConfigurationChanged();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops the MPOS service instance that onCreate stored in the static field.
        mposService.stop();
    }
}
