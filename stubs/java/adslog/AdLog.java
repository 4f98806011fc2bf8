package adslog;

/** Stand-in for the Mobile Ads SDK's client log: the same log as adsutil.AdsLog. */
public final class AdLog extends adsutil.AdsLog {
}
