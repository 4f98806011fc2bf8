package appset;

import android.os.Bundle;

/** Stand-in for the analytics connector's listener: the stand-in passes events on to no one. */
public class EventReceiver {
    public void send(int id, Bundle extras) {
    }
}
