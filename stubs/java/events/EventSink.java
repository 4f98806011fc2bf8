package events;

import android.os.Bundle;

import crash.Breadcrumbs;

/** Stand-in for Crashlytics' analytics event receiver and breadcrumb source. */
public interface EventSink {
    void onEvent(String name, Bundle params);

    void setAnalyticsReceiver(Breadcrumbs receiver);
}
