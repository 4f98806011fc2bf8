package logging;

/** Stand-in for the Mobile Ads SDK's signal log: the same log as adsutil.AdsLog. */
public final class Logger extends adsutil.AdsLog {
}
