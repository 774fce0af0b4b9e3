/*
 * Applies the app locale, built from the appLanguage and appLocale string resources, to both the
 * JVM default locale and the given context's resource configuration.
 */
package jp.co.ralnotra.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import jp.co.ralnotra.android.R;

public class ChangeLanguage {

    public ChangeLanguage() {
    }

    public static void setLanguage(Context context) {
        Locale locale;
        Configuration config;
        String country = context.getString(R.string.appLocale);
        String language = context.getString(R.string.appLanguage);
        Resources resources = context.getResources();

        // Both resources must be non-empty to be used; if either is empty, for example a language
        // with a blank country, the fixed English fallback locale is applied instead.
        if(!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language))
            locale = new Locale(language, country);
        else {
            locale = new Locale("en", "EN");
        }

        config = resources.getConfiguration();
        Locale.setDefault(locale);
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
