package playcore;

import review.ReviewRequestCallback;

import tasks.CompletionSource;

/** Stand-in for Play Core's task that runs a request once the service is bound: runs the request. */
public final class ServiceTask implements Runnable {
    public final ReviewRequestCallback request;

    public ServiceTask(ServiceConnector connector, CompletionSource source, CompletionSource requestSource, ReviewRequestCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
