package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX MutableLiveData (called members only): getValue, setValue and observe.
 * As in AndroidX, an observer gets the latest value while its owner is at
 * least started (again after a stop only if the value changed meanwhile), and is dropped when
 * the owner is destroyed.
 */
public class MutableLiveData {
    Object value;
    int version;
    final ArrayList<Binding> bindings = new ArrayList<>();

    public MutableLiveData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * There is no main-thread check, unlike AndroidX, whose setValue throws off the main thread.
     */
    public void setValue(Object value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.notifyIfActive();
        }
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle.state == 0) {
            return;
        }
        // The same observer added twice gets a second binding, where AndroidX ignores it for the
        // same owner and throws for another owner.
        Binding binding = new Binding(lifecycle, observer);
        bindings.add(binding);
        lifecycle.observers.add(binding);
        binding.notifyIfActive();
    }

    final class Binding implements Runnable {
        final LifecycleRegistry lifecycle;
        final Observer observer;
        int lastVersion = -1;

        Binding(LifecycleRegistry lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        // Called on every state change of the owner.
        @Override
        public void run() {
            if (lifecycle.state == 0) {
                bindings.remove(this);
                lifecycle.observers.remove(this);
            } else {
                notifyIfActive();
            }
        }

        void notifyIfActive() {
            if (lifecycle.state >= 3 && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
