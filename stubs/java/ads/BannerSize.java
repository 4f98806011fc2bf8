package ads;

/** Stand-in for the Mobile Ads SDK's ad size (called members only): width and height in dp. */
public final class BannerSize {
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchoredAdaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
