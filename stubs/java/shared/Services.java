package shared;

/** Stand-in for the measurement SDK's service holder: state holds its log sinks. */
public class Services {
    public ServiceState state;

    public static void ensureLoaded(ServiceState state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
