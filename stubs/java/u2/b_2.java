package u2;

import completion.CompletionCallback;

/** Stand-in for AndroidX WebKit's VisualStateCallback under its short name (see CompletionCallback). */
public interface b_2 extends CompletionCallback {
}
