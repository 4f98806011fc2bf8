package t3;

import java.util.concurrent.atomic.AtomicBoolean;

import u5.h_2;
import u5.i;

/**
 * Stand-in for Crashlytics' task race callback (kind 1): the first of the raced tasks to complete
 * completes the source with its result or exception and cancels the other's token.
 */
public class b_2 implements u5.a_2 {
    public final i source;
    public final AtomicBoolean done;
    public final o0.c_2 cancellation;
    public final int kind;

    public b_2(i source, AtomicBoolean done, o0.c_2 cancellation, int kind) {
        this.source = source;
        this.done = done;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Object h(h_2 task) {
        if (done.compareAndSet(false, true)) {
            ((o4.e_2) cancellation.x).cancelled = true;
            if (task.h()) {
                source.a(task.getResult());
            } else {
                source.setException(task.e());
            }
        }
        return null;
    }
}
