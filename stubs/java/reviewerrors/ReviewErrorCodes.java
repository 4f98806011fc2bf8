package reviewerrors;

import java.util.HashMap;

/** Stand-in for Play Core's review error codes: the message and the name of each code used here. */
public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>(), names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
