package config;

/** Stand-in for the Mobile Ads SDK's configuration (called members only): its settings. */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final FlagStore settings = new FlagStore();
}
