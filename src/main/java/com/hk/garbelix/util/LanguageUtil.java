/*
 * Maps a stored language code to a Locale and applies it, either to the existing Resources or,
 * from API 24, to a new Context built for attachBaseContext.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {
    private static final String LANGUAGE_CHINESE = "zh";

    /**
     * updateConfiguration changes the existing Resources in place, so later lookups through them
     * use the new locale. An empty code leaves the configuration as it was.
     */
    public static void changeAppLanguage(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale localeByLanguage = getLocaleByLanguage(str);
        configuration.setLocale(localeByLanguage);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Only the exact code "zh" yields simplified Chinese; every other code, such as "en" or
     * "zh-TW", yields English. A null code throws NullPointerException.
     */
    public static Locale getLocaleByLanguage(String str) {
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if (str.equals(LANGUAGE_CHINESE)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.ENGLISH;
    }

    /**
     * Below API 24 the context comes back unchanged, so this path does not apply the language.
     */
    public static Context attachBaseContext(Context context, String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            return updateResources(context, str);
        }
        return context;
    }

    private static Context updateResources(Context context, String str) {
        Resources resources = context.getResources();
        Locale localeByLanguage = getLocaleByLanguage(str);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeByLanguage);
        // A one-entry locale list leaves resource lookup no fallback to other system languages.
        configuration.setLocales(new LocaleList(localeByLanguage));
        return context.createConfigurationContext(configuration);
    }
}
