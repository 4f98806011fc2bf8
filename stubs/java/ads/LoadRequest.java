package ads;

/** Stand-in for the Mobile Ads SDK's ad request (called members only). */
public final class LoadRequest {
    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
