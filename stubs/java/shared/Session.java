package shared;

/** Stand-in for a measurement SDK component whose owner is its Services. */
public class Session extends base.BaseHolder {
}
