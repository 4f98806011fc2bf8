package timing;

/** Stand-in for the ads SDK's zero delay. */
public final class Immediate implements Delay {
}
