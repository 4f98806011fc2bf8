package fragments;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX FragmentTransaction (called members only): operations 1 add and 2
 * replace, carried out by commit().
 */
public class PaneTransaction {
    public final PaneManager manager;
    final ArrayList<Object[]> operations = new ArrayList<>();

    public PaneTransaction(PaneManager manager) {
        this.manager = manager;
    }

    public void addOperation(int containerId, BaseFragment fragment, String tag, int operation) {
        operations.add(new Object[] {containerId, fragment, operation});
    }

    /**
     * Runs the operations at once, where AndroidX's commit schedules them to run later on the main
     * thread.
     */
    public void commit() {
        for (Object[] operation : operations) {
            ViewGroup container = manager.activity.findViewById((Integer) operation[0]);
            manager.add((BaseFragment) operation[1], container, (Integer) operation[2] == 2);
        }
        operations.clear();
    }
}
