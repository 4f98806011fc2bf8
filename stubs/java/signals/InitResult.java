package signals;

/** Stand-in for the result of the Mobile Ads SDK's signal WebView initialisation (type only). */
public final class InitResult {
}
