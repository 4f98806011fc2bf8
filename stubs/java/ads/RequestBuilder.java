package ads;

/** Stand-in for the Mobile Ads SDK's ad request builder: a plain request without options. */
public final class RequestBuilder {
}
