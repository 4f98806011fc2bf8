package h1;

import android.widget.TextView;

/** Stand-in for AndroidX's EmojiTextViewHelper: the text view it serves (no emoji processing). */
public class h_2 {
    public final TextView textView;

    public h_2(TextView textView) {
        this.textView = textView;
    }
}
