package consent;

/**
 * Stand-in for the consent SDK's consent manager (called members only): its store, its form loader and
 * the consent information that the consent step asks.
 */
public final class ConsentManager {
    public final Object lock = new Object();
    public boolean initialized;
    public final ConsentStore store;
    public final FormLoader formLoader = new FormLoader();
    public final ConsentInfo info;

    public ConsentManager(ConsentStore store) {
        this.store = store;
        info = new ConsentInfo(store);
    }
}
