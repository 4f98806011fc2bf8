package s7;

import java.util.concurrent.Callable;

/** Stand-in for the crash reporter's callable step: its value (or task) is the step's outcome. */
public interface l_2 extends Callable {
}
