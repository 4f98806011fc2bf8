package components;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase's LazySet: refs wait in pending until the result set exists. */
public class TaskResults {
    public Set result;
    public final Set pending = new HashSet();
}
