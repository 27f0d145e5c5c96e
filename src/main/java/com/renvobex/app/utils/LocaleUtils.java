/*
 * Keeps the app language in one static Locale and applies it as the JVM default, to Activity and
 * Application configurations, and to single string lookups. setLocale must run before isRTL,
 * getLanuageName, getLocale or getString, because those read sLocale without a null check. The two
 * updateConfig overloads are split by API level, so only one acts on a given device.
 */
package com.renvobex.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.renvobex.app.preferences.Preferences;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Null until a setLocale call; holds the Locale passed to setLocale(Locale), or en/ar from
     * setLocale(String).
     */
    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;

        if (sLocale != null)
            Locale.setDefault(sLocale);
    }

    /**
     * Any language code containing "ar" counts as right-to-left.
     */
    public static boolean isRTL() {
        return sLocale.getLanguage().contains("ar");
    }

    /**
     * Returns the label of the other language: English when the current one is Arabic, the
     * Arabic-script name otherwise.
     */
    public static String getLanuageName() {
        return !sLocale.getLanguage().contains("ar") ? "العربية" : "ENGLISH";
    }

    /**
     * Any language other than Arabic maps to "en".
     */
    public static String getLocale() {
        return !sLocale.getLanguage().contains("ar") ? "en" : "ar";
    }

    public static void setLocale(String language) {
        String shortName;
        // Only "English", "en" or empty string (case-insensitive) select English; any other value,
        // such as "fr", selects Arabic. The choice is saved under LANGUAGE before the default
        // locale changes.
        if (language.equalsIgnoreCase("English") || language.equalsIgnoreCase("en") || language.equalsIgnoreCase("")) {
            shortName = "en";
        } else {
            shortName = "ar";
        }

        Preferences.update("LANGUAGE", shortName);
        sLocale = new Locale(shortName);

        Locale.setDefault(sLocale);
    }

    public static void updateConfig(Activity activity) {

        // From API 17 the locale is applied with applyOverrideConfiguration, which Android accepts
        // only before the activity's resources are first used, so this must run early, e.g. from
        // attachBaseContext.
        if (sLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            activity.applyOverrideConfiguration(configuration);
        }
    }

    @SuppressWarnings("deprecation")
    public static void updateConfig(Application app, Configuration configuration) {
        // Acts only below API 17, where the app-wide Resources are updated in place through the
        // deprecated locale field.
        if (sLocale != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration conf = new Configuration(configuration);
            conf.locale = sLocale;
            Context context = app.getBaseContext();
            Resources resources = context.getResources();
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }
    }



    /**
     * Builds a temporary context set to English or Arabic per isRTL and reads the string from it,
     * so the result follows the chosen language even if the given context's configuration differs;
     * below API 17 it uses the context's own strings.
     */
    public static String getString(Context context, int resId) {
        String result;
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        // sLocale is reduced to "ar" or "en" here, so any region part is dropped.
        Locale locale = new Locale(isRTL() ? "ar" : "en");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
            Context newContext = context.createConfigurationContext(config);
            result = newContext.getString(resId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            Context newContext = context.createConfigurationContext(config);
            result = newContext.getString(resId);
        } else {
            result = context.getString(resId);
        }

        return result;
    }

}
