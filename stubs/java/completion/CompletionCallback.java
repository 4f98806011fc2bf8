package completion;

/** Stand-in for AndroidX WebKit's VisualStateCallback: told once the WebView has drawn what came before. */
public interface CompletionCallback {
    void onComplete();
}
