package base;

/** Stand-in for a measurement SDK component base: owner is what it belongs to. */
public class BaseHolder {
    public Object owner;
}
