package pairs;

import android.util.Pair;

/** Stand-in for AndroidX Core's Pair under another name: the framework's Pair (first, second). */
public class ValuePair<F, S> extends Pair<F, S> {
    public ValuePair(F first, S second) {
        super(first, second);
    }
}
