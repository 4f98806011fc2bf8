package components;

import inject.Provider;

/** Stand-in for Firebase's OptionalProvider: delegate is UNSET until provided, handler waits for it. */
public class DeferredProvider {
    public static final Object UNSET = new Object();
    public Object delegate = UNSET;
    public Provider handler;
}
