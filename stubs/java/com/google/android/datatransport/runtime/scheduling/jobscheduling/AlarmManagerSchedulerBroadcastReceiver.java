package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for datatransport's alarm receiver: only its static field is read. */
public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
