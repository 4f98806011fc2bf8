package app.util;

import android.database.Cursor;
import android.net.Uri;

/** Stand-in for AndroidX's font provider query wrapper: queries the provider. */
public interface ContentQueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
