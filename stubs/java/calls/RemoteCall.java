package calls;

import feature.Feature;

/** Stand-in for Play services' TaskApiCall and its builder: the call's runner, features, auto-resolve and method key. */
public final class RemoteCall {
    public Object features;
    public Object runner;
    public boolean autoResolve;
    public int methodKey;

    public RemoteCall() {
    }

    public RemoteCall(RemoteCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
