package b4;

/** Stand-in for AppCompat's delayed submenu opening on hover (merged library code only): runs nothing here. */
public class a_2 implements Runnable {
    public final Object owner;
    public final Object entry;

    public a_2(Object owner, Object entry, Object item, Object menu, int kind, boolean flag) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
    }
}
