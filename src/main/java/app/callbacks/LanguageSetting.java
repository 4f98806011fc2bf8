/*
 * Reads the language preference and builds a context localized to it. The default value means no
 * override, so the original context is returned unchanged.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Configuration;

import de.midario.derivative_calculator.R;

import java.util.Locale;

import prefs.PreferenceAccess;

/** The app's language setting: the language preference's value, and a context that carries it. */
public final class LanguageSetting {
    /** The language preference's value, or its default value when unset. */
    public static String getLanguage(Context context) {
        return PreferenceAccess.getDefault(context).getString(context.getString(R.string.language_preference_key), context.getString(R.string.language_preference_default_value));
    }

    /** A context whose configuration carries the language; the default value keeps the system's. */
    public static Context withLanguage(Context context, String language) {
        if (language.equals(context.getString(R.string.language_preference_default_value))) return context;
        // The current configuration is copied, so only the locale changes. For example, a tag such
        // as "fr" gives a French context, while the default value returned early above.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
