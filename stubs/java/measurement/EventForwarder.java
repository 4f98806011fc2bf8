package measurement;

import java.util.HashSet;

/** Stand-in for the analytics connector's forwarder: the event names it forwards and the receiver. */
public class EventForwarder {
    public final Object eventNames = new HashSet<String>();
    public Object receiver;
}
