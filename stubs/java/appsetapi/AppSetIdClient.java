package appsetapi;

import tasks.Task;

/** Stand-in for the app set ID client interface. */
public interface AppSetIdClient {
    Task getAppSetId();
}
