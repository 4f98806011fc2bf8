package n5;

/** Stand-in for the UMP consent SDK's app component: w its parent component. */
public class b_2 {
    public Object w;
}
