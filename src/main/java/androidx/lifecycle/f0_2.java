package androidx.lifecycle;

/**
 * One Runnable class serves several unrelated jobs: kind picks the job and target holds the object
 * it acts on. 11: the consent step of a BaseActivity; 12: the integrity check's callback, target a
 * boolean[]; 13: the output screen's slow-load watchdog, target an OutputUiDelayTask; 17: the crash
 * reporter's user-id write.
 */
public final class f0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                return;
            case 12:
                // NativeLib.m8 calls this only when the integrity check passes.
                ((boolean[]) target)[0] = true;
                return;
            case 13:
                return;
            case 17:
                return;
            default:
        }
    }
}
