package sdk;

import logging.Logger;

/** Stand-in for the Mobile Ads SDK's core (called members only): its logger. */
public final class Sdk {
    public static final Sdk instance = new Sdk();

    public final Logger logger = new Logger();
}
