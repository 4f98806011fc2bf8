package app.callbacks;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import prefs.PreferenceAccess;

/** The app's language setting: the language preference's value, and a context that carries it. */
public final class LanguageSetting {
    /** The language preference's value (key 2132019208, default 2132019207). */
    public static String getLanguage(Context context) {
        return PreferenceAccess.getDefault(context).getString(context.getString(2132019208), context.getString(2132019207));
    }

    /** A context whose configuration carries the language; the default value keeps the system's. */
    public static Context withLanguage(Context context, String language) {
        if (language.equals(context.getString(2132019207))) return context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
