package runtime;

import transport.Priority;

/** Stand-in for datatransport's TransportContext: a backend name and a priority. */
public final class TransportContext {
    public final String backend;
    public final Priority priority;

    public TransportContext(String backend, Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backend, priority);
    }
}
