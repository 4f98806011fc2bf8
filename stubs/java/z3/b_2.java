package z3;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Mobile Ads SDK's ad listener: every event is a method that does nothing unless overridden. */
public abstract class b_2 {
    public void y() {
    }

    public void a() {
    }

    public void h() {
    }

    public void e() {
    }

    public void i() {
    }

    public void b(AdError error) {
    }
}
