// Stand-in for LocaleChanger (not served): keeps the chosen locale in SharedPreferences and applies it to the
// app's configuration and to each base context.
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

public class LocaleChanger {

    private static final String KEY_LOCALE = "locale";
    private static Context appContext;
    private static Locale locale;

    /** Takes the saved locale, else the supported one with the system's language, else the first supported. */
    public static void initialize(Context context, List<Locale> supportedLocales) {
        appContext = context.getApplicationContext();
        String saved = preferences().getString(KEY_LOCALE, null);
        if (saved != null) {
            locale = Locale.forLanguageTag(saved);
        } else {
            locale = supportedLocales.get(0);
            // Language alone decides: with en-US and en-GB supported on an en-GB system, the first
            // listed wins; LocaleChanger prefers the country match.
            for (Locale supported : supportedLocales) {
                if (supported.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    locale = supported;
                    break;
                }
            }
        }
        apply();
    }

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
        preferences().edit().putString(KEY_LOCALE, newLocale.toLanguageTag()).apply();
        apply();
    }

    public static Context configureBaseContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The system resets the app configuration to the device locale; this puts the chosen one back. */
    public static void onConfigurationChanged() {
        apply();
    }

    private static void apply() {
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences("locale_changer", Context.MODE_PRIVATE);
    }
}
