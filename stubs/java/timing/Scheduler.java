package timing;

/** Stand-in for the ads SDK's scheduler: its current time offset. */
public interface Scheduler {
    long currentOffset();
}
