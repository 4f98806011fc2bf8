package accessibility;

/** Stand-in for AndroidX's AccessibilityNodeInfoCompat. */
public class Resolver {
}
