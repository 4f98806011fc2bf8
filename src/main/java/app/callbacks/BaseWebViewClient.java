/*
 * A WebView client that can serve requests from bundled assets, turns load failures into calls to
 * the abstract reportError, and answers HTTP auth and SSL error callbacks. shouldInterceptRequest
 * maps an https GET URL to a path under "local/" and opens it through openAsset, which unwraps
 * html and js files that begin with a marker. Resource errors, HTTP errors, SSL errors and, when
 * HTTP error callbacks are unsupported, error page titles all end in reportError with an
 * ErrorType. The auth request callback and the HTTP error callback share the two synchronized host
 * sets to decide whether a 401 is reported. Links whose scheme is not file are passed to an
 * ACTION_VIEW intent through startActivitySafely.
 */
package app.callbacks;

import static app.callbacks.FormulaUtils.formatMessage;
import static app.callbacks.FormulaUtils.joinWithSeparators;
import static app.callbacks.FormulaUtils.logError;
import static app.callbacks.FormulaUtils.startActivitySafely;
import static app.callbacks.FormulaUtils.styleCache;
import static app.callbacks.FormulaUtils.toQuotedString;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;
import androidx.webkit.WebViewFeature;

import boundary.BoundaryCasts;

import compat.WebResourceErrorApi;

import de.midario.derivative_calculator.NativeLib;
import de.midario.derivative_calculator.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.xmlpull.v1.XmlPullParser;

import weberror.WebResourceErrorHolder;
import webfeature.ConverterHolder;
import webfeature.Feature;
import webfeature.Features;

public abstract class BaseWebViewClient extends WebViewClientCompat {

    /**
     * PAGESPEED_PATTERN matches a last path segment such as "xstyle.css,qv1.pagespeed.ce.abc.css",
     * capturing "style.css" as group 1 and "v1" as the optional group 2.
     */
    public static final Pattern SLASH_PATTERN = Pattern.compile("/"),
            PAGESPEED_PATTERN = Pattern.compile("^x?([^,]+)(?:,q([^.]+))?\\.pagespeed\\..*$"),
            DIGITS_PATTERN = Pattern.compile("^\\d+$");
    /**
     * Headers attached to each asset response from shouldInterceptRequest: any origin is allowed
     * and caching is disabled.
     */
    public static final Hashtable RESPONSE_HEADERS = new Hashtable();

    static {
        RESPONSE_HEADERS.put("Access-Control-Allow-Origin", "*");
        RESPONSE_HEADERS.put("Cache-Control", "no-cache");
    }

    /**
     * authAttempted makes the client answer each host's auth request at most once. authProvided
     * marks hosts that were sent credentials, so the next 401 from that host is swallowed once.
     */
    public final Set authAttempted = Collections.synchronizedSet(new HashSet()), authProvided = Collections.synchronizedSet(new HashSet());
    /**
     * When false, shouldInterceptRequest returns null for every request and WebView loads
     * everything itself.
     */
    public final boolean useLocalAssets;

    public BaseWebViewClient(boolean useLocalAssets) {
        super();
        this.useLocalAssets = useLocalAssets;
    }

    /**
     * For .html or .js assets that start with their marker, the bytes after the marker are 12
     * Base64 characters whose 9 decoded bytes are read as a hex length. That many Base64 bytes
     * follow; they are decoded, passed to NativeLib.m3, and returned as a stream without their
     * first 4 and last 4 bytes. Any other asset is returned as opened, positioned at its start.
     */
    public static InputStream openAsset(Context context, String assetPath) throws IOException {
        InputStream stream = context.getAssets().open(assetPath);
        if ((assetPath.endsWith(".html") && startsWithMarker(stream, NativeLib.m2(0)))
                || (assetPath.endsWith(".js") && startsWithMarker(stream, NativeLib.m2(1)))) {
            DataInputStream dataStream = new DataInputStream(stream);
            byte[] encodedHeader = new byte[12];
            dataStream.readFully(encodedHeader);
            byte[] header = Base64.decode(encodedHeader, Base64.DEFAULT);
            long dataSize = Long.parseLong(new String(header), 16);
            byte[] data = new byte[(int) dataSize];
            dataStream.readFully(data);
            dataStream.close();
            data = Base64.decode(data, Base64.DEFAULT);
            NativeLib.m3(data);
            stream = new ByteArrayInputStream(data, 4, data.length - 8);
        }
        return stream;
    }

    /**
     * Reads marker.length() bytes, compares them as a string with the marker and resets the
     * stream. On a match it skips those bytes again so the caller continues right after the
     * marker; otherwise the stream stays at its start. This relies on reset() returning to the
     * start, as no mark is set here. An empty marker returns false without reading, and a stream
     * too short for readFully counts as no match.
     */
    public static boolean startsWithMarker(InputStream stream, String marker) throws IOException {
        if (marker.isEmpty()) {
            return false;
        }
        byte[] bytes;
        DataInputStream dataStream = new DataInputStream(stream);
        bytes = new byte[marker.length()];
        try {
            dataStream.readFully(bytes);
        } catch (IOException e) {
            bytes = null;
        }
        stream.reset();
        if (bytes != null && new String(bytes).equals(marker)) {
            long skipped, toSkip = bytes.length;
            // skip may consume fewer bytes than requested, so it loops until all marker bytes are
            // passed.
            while (toSkip > 0) {
                skipped = stream.skip(toSkip);
                toSkip -= skipped;
            }
            return true;
        }
        return false;
    }

    /**
     * Common sink for load failures: url is the failing URL, errorType names the callback that
     * produced it, and code and message come from WebView, the HTTP status or the SSL error.
     */
    public abstract void reportError(WebView view, String url, ErrorType errorType, int errorCode, String errorMessage);

    @Override
    public final void a(WebView view, WebResourceRequest request, WebResourceErrorHolder webResourceErrorCompat) {
        String url = request.getUrl().toString();
        int errorCode = 0;
        if (WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_CODE")) {
            // Read through the framework error if supported, else through the WebView boundary interface
            Feature feature = Features.errorCode;
            if (feature.isSupportedByFramework()) {
                if ((WebResourceError) webResourceErrorCompat.frameworkError == null) {
                    webResourceErrorCompat.frameworkError = ConverterHolder.converter.toFrameworkError(
                            Proxy.getInvocationHandler((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError));
                }
                errorCode = WebResourceErrorApi.getErrorCode((WebResourceError) webResourceErrorCompat.frameworkError);
            } else {
                if (!feature.isSupportedByWebView()) {
                    throw Features.unsupported();
                }
                if ((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError == null) {
                    webResourceErrorCompat.boundaryError = (WebResourceErrorBoundaryInterface) BoundaryCasts.castTo(
                            WebResourceErrorBoundaryInterface.class,
                            ConverterHolder.converter.boundary.convertWebResourceError((WebResourceError) webResourceErrorCompat.frameworkError));
                }
                errorCode = ((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError).getErrorCode();
            }
        }
        String errorMessage = "Unknown error";
        if (WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_DESCRIPTION")) {
            Feature feature = Features.errorDescription;
            CharSequence description;
            if (feature.isSupportedByFramework()) {
                if ((WebResourceError) webResourceErrorCompat.frameworkError == null) {
                    webResourceErrorCompat.frameworkError = ConverterHolder.converter.toFrameworkError(
                            Proxy.getInvocationHandler((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError));
                }
                description = WebResourceErrorApi.getDescription((WebResourceError) webResourceErrorCompat.frameworkError);
            } else {
                if (!feature.isSupportedByWebView()) {
                    throw Features.unsupported();
                }
                if ((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError == null) {
                    webResourceErrorCompat.boundaryError = (WebResourceErrorBoundaryInterface) BoundaryCasts.castTo(
                            WebResourceErrorBoundaryInterface.class,
                            ConverterHolder.converter.boundary.convertWebResourceError((WebResourceError) webResourceErrorCompat.frameworkError));
                }
                description = ((WebResourceErrorBoundaryInterface) webResourceErrorCompat.boundaryError).getDescription();
            }
            errorMessage = description.toString();
        }
        reportError(view, url, ErrorType.WEB_VIEW, errorCode, errorMessage);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Fallback for WebViews without HTTP error callbacks: a title of the form "<code> <text>"
        // with a numeric code of at least 400 is reported, so "404 Not Found" gives code 404 and
        // message "Not Found". A single-word title, or one whose first word is not a number,
        // leaves the code at 0 and reports nothing.
        if (!WebViewFeature.isFeatureSupported("RECEIVE_HTTP_ERROR")) {
            int errorCode = 0;
            String errorMessage = view.getTitle();
            String[] words = errorMessage.split(" ", 2);
            if (words.length == 2) {
                try {
                    errorCode = Integer.parseInt(words[0]);
                } catch (NumberFormatException ignore) {
                }
                if (errorCode >= 400) {
                    errorMessage = words[1];
                    Log.e(BaseWebViewClient.class.getSimpleName(), formatMessage("Detected HTTP error {0} (\"{1}\") while loading URL \"{2}\", forwarding to onError", errorCode, errorMessage, url));
                    reportError(view, url, ErrorType.HTTP, errorCode, errorMessage);
                }
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String errorMessage, String failingUrl) {
        reportError(view, failingUrl, ErrorType.WEB_VIEW, errorCode, errorMessage);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // A repeated request for a host already seen is cancelled, so credentials are not resent
        // in a loop.
        if (authAttempted.contains(host)) {
            handler.cancel();
            return;
        }
        authAttempted.add(host);
        // Credentials from NativeLib go only to the app's own website host with the realm
        // "Restricted Area!", and authProvided records that they were sent.
        if (host.equals("www." + view.getContext().getString(R.string.website_host)) && realm.equals("Restricted Area!")) {
            authProvided.add(host);
            handler.proceed(NativeLib.getHttpAuthenticationUsername(), NativeLib.getHttpAuthenticationPassword());
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        String failingUrl = request.getUrl().toString(), errorMessage;
        int errorCode = errorResponse.getStatusCode();
        errorMessage = errorResponse.getReasonPhrase();
        // A 401 is reported only if an auth request was seen for the host and no credentials were
        // sent. The first 401 after credentials were sent is swallowed by removing the host from
        // authProvided, and a 401 from a host with no auth request is ignored. Example:
        // credentials sent, first 401 ignored; on a second auth request the handler is cancelled
        // and the next 401 is reported. Other statuses are always reported.
        if (errorCode == 401) {
            String host = request.getUrl().getHost();
            if (authAttempted.contains(host)) {
                if (authProvided.contains(host)) {
                    authProvided.remove(host);
                } else {
                    reportError(view, failingUrl, ErrorType.HTTP, errorCode, errorMessage);
                }
            }
        } else {
            reportError(view, failingUrl, ErrorType.HTTP, errorCode, errorMessage);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String failingUrl = error.getUrl(), errorMessage = "Unknown error";
        int errorCode = error.getPrimaryError();
        // Codes not listed here keep "Unknown error".
        switch (errorCode) {
            case SslError.SSL_IDMISMATCH:
                errorMessage = "Hostname mismatch";
                break;
            case SslError.SSL_DATE_INVALID:
                errorMessage = "The date of the certificate is invalid";
                break;
            case SslError.SSL_EXPIRED:
                errorMessage = "The certificate has expired";
                break;
            case SslError.SSL_NOTYETVALID:
                errorMessage = "The certificate is not yet valid";
                break;
            case SslError.SSL_UNTRUSTED:
                errorMessage = "The certificate authority is not trusted";
                break;
            case SslError.SSL_INVALID:
                errorMessage = "A generic error occurred";
                break;
        }
        if (errorCode == SslError.SSL_UNTRUSTED) {
            boolean override = false;
            SslCertificate webViewCertificate;
            // Below API 24, accept the certificate if it matches the host and is signed by a CA from the network security config
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !error.hasError(SslError.SSL_IDMISMATCH)) {
                Context context = view.getContext();
                webViewCertificate = error.getCertificate();
                // The DER bytes come from the bundle saved by SslCertificate under
                // "x509-certificate"; if they are absent, no override check is made.
                byte[] certificateBytes = SslCertificate.saveState(webViewCertificate).getByteArray("x509-certificate");
                if (certificateBytes != null) {
                    try {
                        CertificateFactory factory = CertificateFactory.getInstance("X.509");
                        X509Certificate webViewCert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certificateBytes));
                        // checkValidity throws for an expired or not yet valid certificate, and
                        // the outer catch then leaves override false so the error is reported.
                        webViewCert.checkValidity();
                        String certificateString = Base64.encodeToString(certificateBytes, Base64.DEFAULT);
                        // Results are cached in styleCache, keyed by the certificate's Base64
                        // form, so the XML and CA resources are parsed once per certificate; a
                        // failed check is cached as false.
                        if (styleCache.containsKey(certificateString)) {
                            override = (Boolean) styleCache.get(certificateString);
                        } else {
                            Resources resources = context.getResources();
                            XmlResourceParser xmlParser = resources.getXml(R.xml.network_security_config);
                            int eventType = xmlParser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG && xmlParser.getName().equals("certificates")) {
                                    String caPath = xmlParser.getAttributeValue(null, "src");
                                    // In the compiled XML a resource reference reads as "@"
                                    // followed by the decimal resource id, which is parsed here to
                                    // open the raw CA file.
                                    if (caPath != null && caPath.startsWith("@")) {
                                        try {
                                            InputStream caStream = resources.openRawResource(Integer.parseInt(caPath.substring(1)));
                                            X509Certificate caCert = (X509Certificate) factory.generateCertificate(caStream);
                                            // A CA that fails to load, is out of date or did not
                                            // sign the certificate throws and is skipped, and the
                                            // scan moves on to the next certificates element.
                                            caCert.checkValidity();
                                            webViewCert.verify(caCert.getPublicKey());
                                            styleCache.put(certificateString, true);
                                            override = true;
                                            // Leaves the parse loop at the first CA that verifies
                                            // the certificate.
                                            break;
                                        } catch (Exception ignore) {
                                        }
                                    }
                                }
                                eventType = xmlParser.next();
                            }
                            if (!override) styleCache.put(certificateString, false);
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            // Continue if the certificate was verified against a bundled CA
            if (override) {
                handler.proceed();
                return;
            }
            webViewCertificate = error.getCertificate();
            // Either name may be null, in which case toQuotedString receives null. The message
            // becomes "<reason> (certificate by <issuer> to <subject>)".
            SslCertificate.DName issuedByName = webViewCertificate.getIssuedBy(), issuedToName = webViewCertificate.getIssuedTo();
            String issuedBy = toQuotedString(issuedByName == null ? null : issuedByName.getDName()), issuedTo = toQuotedString(issuedToName == null ? null : issuedToName.getDName());
            errorMessage = formatMessage("{0} (certificate {1})", errorMessage, formatMessage("by {0} to {1}", issuedBy, issuedTo));
        }
        // Every SSL error that was not overridden is reported and then cancelled, which stops the
        // load.
        reportError(view, failingUrl, ErrorType.SSL, errorCode, errorMessage);
        handler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (useLocalAssets) {
            InputStream stream;
            Uri uri = request.getUrl();
            // Only https GET requests are mapped to assets; anything else returns null and loads
            // normally.
            if (request.getMethod().equals("GET") && uri.getScheme().equals("https")) {
                String host = uri.getHost(), query, path, ext;
                path = uri.getPath();
                query = uri.getQuery();
                String[] parts = SLASH_PATTERN.split(path);
                int n = parts.length - 1;
                if (n != -1) {
                    // A PageSpeed-style last segment is rewritten to its plain file name, and its
                    // ",q" part replaces the URL query; without a ",q" part the query becomes
                    // null.
                    Matcher matcher = PAGESPEED_PATTERN.matcher(parts[n]);
                    if (matcher.matches()) {
                        parts[n] = matcher.group(1);
                        path = "/" + joinWithSeparators("/", null, Arrays.asList(parts));
                        query = matcher.group(2);
                    }
                }
                if (host.equals("www." + view.getResources().getString(R.string.website_host))) {
                    host = "website";
                    // substring(4) keeps the slash, so "/dev/a.js" becomes "/a.js". An all-digit
                    // query is dropped so one asset serves any such query.
                    if (path.startsWith("/dev/")) path = path.substring(4);
                    if (query != null && DIGITS_PATTERN.matcher(query).matches()) query = null;
                } else if (host.equals("cdnjs.cloudflare.com")) {
                    // MathJax files from this CDN ignore their query, so one bundled copy serves
                    // every query.
                    if (path.startsWith("/ajax/libs/mathjax/2.7.9/")) query = null;
                }
                StringBuilder assetPath = new StringBuilder("local/").append(host).append(path);
                // The query becomes part of the file name as "%3F" plus the encoded query, e.g.
                // query "family=Roboto" gives a name ending in "%3Ffamily%3DRoboto".
                if (query != null) assetPath.append("%3F").append(Uri.encode(query));
                try {
                    stream = openAsset(view.getContext(), assetPath.toString());
                } catch (IOException ignore) {
                    // A missing asset returns null, so WebView fetches from the network instead;
                    // only misses for the CDN host are logged.
                    if (host.equals("cdnjs.cloudflare.com")) {
                        String formattedMessage = formatMessage("Missing asset, url: \"{0}\", assetPath: \"{1}\"", uri, assetPath);
                        logError(view.getContext(), formattedMessage, null);
                    }
                    return null;
                }
                MimeTypeMap map = MimeTypeMap.getSingleton();
                ext = MimeTypeMap.getFileExtensionFromUrl(path);
                String mimeType = map.getMimeTypeFromExtension(ext);
                // When the platform map has no MIME type, three known cases are filled in; any
                // other case leaves it null.
                if (mimeType == null) {
                    if (host.equals("fonts.googleapis.com") && path.equals("/css")) mimeType = "text/css";
                    else if (ext.equals("js")) mimeType = "application/javascript";
                    else if (ext.equals("woff")) mimeType = "font/woff";
                }
                String encoding = null;
                // UTF-8 is declared only for JavaScript and CSS; other types get a null encoding.
                if (mimeType != null && (mimeType.equals("application/javascript") || mimeType.equals("text/css"))) {
                    encoding = "utf-8";
                }
                WebResourceResponse response = new WebResourceResponse(mimeType, encoding, stream);
                response.setResponseHeaders(RESPONSE_HEADERS);
                return response;
            }
        }
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri clickedUrl = request.getUrl();
        // file URLs keep loading in the WebView; any other URL goes to an ACTION_VIEW intent, and
        // returning true stops the WebView from loading it.
        if (clickedUrl.getScheme().equals("file")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, clickedUrl);
        startActivitySafely(view.getContext(), view, intent);
        return true;
    }
}
