package common;

import android.os.Bundle;

/** Stand-in for the measurement SDK's OnEventListener. */
public interface OnEventListener {
    void onEvent(long eventTimeInMillis, Bundle eventParams, String eventOrigin, String name);
}
