package sessions;

import sender.TransportHolder;

/** Stand-in for Crashlytics' report queue entry: the transport it is sent through. */
public class LatchTask {
    public TransportHolder transport;
}
