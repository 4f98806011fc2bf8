/*
 * Declares static methods with native implementations rather than Java bodies; callers pass views,
 * clients, preferences and strings as plain Object or String arguments. The class is abstract and
 * has only static members.
 */
package de.midario.derivative_calculator;

public abstract class NativeLib
{
   public static native String getEncryptionPassword();
   public static native String getHttpAuthenticationPassword();
   public static native String getHttpAuthenticationUsername();

   public static native void m1( Object first, Object second, Object third );
   public static native boolean m10( Object target );
   public static native String m2( int id );
   public static native void m3( Object target );
   public static native void m4( Object webView, Object javascriptInterface, Object webViewClient, Object webChromeClient );
   public static native String m5();
   public static native void m6();
   public static native void m8( Object target );
   public static native boolean m9( Object sharedPreferences, String txnId, String paymentData, String hash );
}
