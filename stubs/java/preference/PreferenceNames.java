package preference;

import prefs.PreferenceAccess;

/** Stand-in: prefs.PreferenceAccess under another name (getDefaultName inherited). */
public class PreferenceNames extends PreferenceAccess {
}
