package results;

import tasks.CompletedTask;

/** Stand-in for two Play services/Firebase callbacks: a success continuation and a provider. */
public interface ResultHandler {
    CompletedTask onSettingsLoaded(Object settings);

    Object get();
}
