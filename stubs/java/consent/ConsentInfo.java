package consent;

/**
 * Stand-in for the consent SDK's consent information. There is no consent server here: an update
 * always answers that no consent is required (status 1), so no form is ever offered.
 */
public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean updated;
    public final ConsentStore storage;

    public ConsentInfo(ConsentStore storage) {
        this.storage = storage;
    }

    public void requestUpdate() {
        storage.preferences.edit().putInt("consent_status", 1).apply();
        synchronized (lock) {
            updated = true;
        }
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained; 0 until an update has been answered. */
    public int getConsentStatus() {
        synchronized (lock) {
            // UMP returns the status stored by an earlier session at once, but this stub waits for
            // requestUpdate.
            return updated ? storage.preferences.getInt("consent_status", 0) : 0;
        }
    }
}
