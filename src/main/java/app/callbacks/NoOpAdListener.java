/*
 * An ad listener in which every callback, including the one that takes an AdError, does nothing.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;

public final class NoOpAdListener extends z3.b_2 {
    @Override
    public final void y() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void b(AdError error) {
    }
}
