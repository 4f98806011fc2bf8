package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import prefs.PreferenceAccess;

/** The app's language setting: the language preference's value, and a context that carries it. */
public final class j4_2 {
    /** The language preference's value (key 2132019208, default 2132019207). */
    public static String h(Context context) {
        return PreferenceAccess.getDefault(context).getString(context.getString(2132019208), context.getString(2132019207));
    }

    /** A context whose configuration carries the language; the default value keeps the system's. */
    public static Context l(Context context, String language) {
        if (language.equals(context.getString(2132019207))) return context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
