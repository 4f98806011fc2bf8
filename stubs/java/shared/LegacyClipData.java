package shared;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for AndroidX's input content info before API 25: holds its URIs and description. */
public final class LegacyClipData {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyClipData(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
