package fonts;

import android.graphics.Typeface;

/** Stand-in for AndroidX's FontRequestCallback. */
public interface FontRequestCallback {
    void onFontRetrieved(Typeface typeface);
}
