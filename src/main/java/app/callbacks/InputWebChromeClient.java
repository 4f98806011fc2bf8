package app.callbacks;

/** Chrome client of the input editor page; it keeps the default handling. */
public final class InputWebChromeClient extends BaseChromeClient {
}
