package app.callbacks;

import android.webkit.WebChromeClient;

/** The chrome client that the app's web views share; the framework's default handling. */
public class BaseChromeClient extends WebChromeClient {
}
