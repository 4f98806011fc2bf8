/*
 * Three sources of a failed page load: the web view itself, an HTTP response, or SSL.
 */
package app.callbacks;

/** Where a page load failed; BaseWebViewClient reports it with the code of that source. */
public enum ErrorType {
    WEB_VIEW, HTTP, SSL
}
