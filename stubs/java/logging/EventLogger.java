package logging;

/** Stand-in for the Crashlytics analytics listener: receiver is where its events go. */
public class EventLogger {
    public Object receiver;
}
