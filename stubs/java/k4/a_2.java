package k4;

/** Stand-in for the Mobile Ads SDK's interstitial ad base (type only). */
public abstract class a_2 {
}
