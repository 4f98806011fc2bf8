/*
 * Routes one analytics event to one of two receivers, chosen by kind. For kind 0, a name found in
 * the forwarder's event set is mapped through EventNames and sent with code 2. For any other kind,
 * the name, the time and the params go to the logger's receiver with code 3, unless the event has
 * no origin or its name is in EXCLUDED_EVENTS.
 */
package analytics;

import android.os.Bundle;

import appset.EventReceiver;

import collect.ReadOnlySet;

import common.EventNames;
import common.OnEventListener;

import java.util.HashSet;

import logging.EventLogger;

import measurement.EventForwarder;

public final class AnalyticsEventListener implements OnEventListener {

    /**
     * A kind of 0 selects the forwarder branch, and every other value selects the logger branch.
     */
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long eventTimeInMillis, Bundle eventParams, String eventOrigin, String name) {
        switch (kind) {
            case 0: {
                // When kind is 0, target must be an EventForwarder whose eventNames is a HashSet,
                // or the casts throw.
                EventForwarder appMeasurementSdk = (EventForwarder) target;
                if (((HashSet) appMeasurementSdk.eventNames).contains(name)) {
                    Bundle bundle = new Bundle();
                    // Touches the excluded event set; the value itself is unused
                    ReadOnlySet excludedEvents = AnalyticsConstants.EXCLUDED_EVENTS;
                    String replacement = EventNames.lookup(name, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES);
                    // When lookup finds no mapping and returns null, the original name is sent
                    // unchanged.
                    bundle.putString("events", replacement == null ? name : replacement);
                    EventReceiver receiver = (EventReceiver) appMeasurementSdk.receiver;
                    receiver.send(2, bundle);
                }

                break;
            }

            default: {
                // Events with a null origin are dropped, and so are excluded names.
                if (eventOrigin != null && !AnalyticsConstants.EXCLUDED_EVENTS.contains(name)) {
                    Bundle eventAttributes = new Bundle();
                    eventAttributes.putString("name", name);
                    eventAttributes.putLong("timestampInMillis", eventTimeInMillis);
                    eventAttributes.putBundle("params", eventParams);

                    // For any kind other than 0, target must be an EventLogger.
                    EventReceiver integratorCrashlytics = (EventReceiver) ((EventLogger) target).receiver;
                    integratorCrashlytics.send(3, eventAttributes);
                }

                break;
            }
        }
    }
}
