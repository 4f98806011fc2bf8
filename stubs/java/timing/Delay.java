package timing;

/** Stand-in for the ads SDK's delay value. */
public interface Delay {
}
