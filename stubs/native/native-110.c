/*
 * Stand-in for the app's native library "native-110" (libnative-110.so).
 *
 * The real library hides strings and checks from a reader; it is not rebuilt here. This stand-in
 * joins the WebViews for real (m4), answers "" for every hidden string (m2, m5, the HTTP
 * authentication and encryption passwords), decodes nothing (m3), does nothing for m1 and m6,
 * and keeps the integrity and donation checks in force: m8 reports an intact build and m10 a
 * donation only after a test's own call to nativestub.NativeStandIn says so; m9 always refuses.
 */
#include <jni.h>

static jboolean switchOn(JNIEnv *env, const char *field) {
    jclass standIn = (*env)->FindClass(env, "nativestub/NativeStandIn");
    if (standIn == NULL) {
        (*env)->ExceptionClear(env);
        return JNI_FALSE;
    }
    jfieldID id = (*env)->GetStaticFieldID(env, standIn, field, "Z");
    return (*env)->GetStaticBooleanField(env, standIn, id);
}

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_de_midario_derivative_1calculator_NativeLib_getEncryptionPassword(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_de_midario_derivative_1calculator_NativeLib_getHttpAuthenticationPassword(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_de_midario_derivative_1calculator_NativeLib_getHttpAuthenticationUsername(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_de_midario_derivative_1calculator_NativeLib_m1(JNIEnv *env, jclass cls, jobject first, jobject second, jobject third) {
}

/* Donated? Unpaid unless a test set it. */
JNIEXPORT jboolean JNICALL Java_de_midario_derivative_1calculator_NativeLib_m10(JNIEnv *env, jclass cls, jobject preferences) {
    return switchOn(env, "donated");
}

JNIEXPORT jstring JNICALL Java_de_midario_derivative_1calculator_NativeLib_m2(JNIEnv *env, jclass cls, jint id) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_de_midario_derivative_1calculator_NativeLib_m3(JNIEnv *env, jclass cls, jobject data) {
}

/* Joins the WebView to its client, chrome client and JavaScript bridge (named by the bridge's tag). */
JNIEXPORT void JNICALL Java_de_midario_derivative_1calculator_NativeLib_m4(JNIEnv *env, jclass cls, jobject webView, jobject bridge, jobject client, jobject chromeClient) {
    jclass webViewClass = (*env)->FindClass(env, "android/webkit/WebView");
    jmethodID setClient = (*env)->GetMethodID(env, webViewClass, "setWebViewClient", "(Landroid/webkit/WebViewClient;)V");
    (*env)->CallVoidMethod(env, webView, setClient, client);
    if ((*env)->ExceptionCheck(env)) return;
    if (chromeClient != NULL) {
        jmethodID setChrome = (*env)->GetMethodID(env, webViewClass, "setWebChromeClient", "(Landroid/webkit/WebChromeClient;)V");
        (*env)->CallVoidMethod(env, webView, setChrome, chromeClient);
        if ((*env)->ExceptionCheck(env)) return;
    }
    jclass bridgeClass = (*env)->GetObjectClass(env, bridge);
    jfieldID tagField = (*env)->GetFieldID(env, bridgeClass, "tag", "Ljava/lang/String;");
    jobject tag = (*env)->GetObjectField(env, bridge, tagField);
    jmethodID addInterface = (*env)->GetMethodID(env, webViewClass, "addJavascriptInterface", "(Ljava/lang/Object;Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, webView, addInterface, bridge, tag);
}

JNIEXPORT jstring JNICALL Java_de_midario_derivative_1calculator_NativeLib_m5(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_de_midario_derivative_1calculator_NativeLib_m6(JNIEnv *env, jclass cls) {
}

/* Integrity check: calls back only when a test said the build is intact. */
JNIEXPORT void JNICALL Java_de_midario_derivative_1calculator_NativeLib_m8(JNIEnv *env, jclass cls, jobject callback) {
    if (!switchOn(env, "integrityIntact")) return;
    jclass runnable = (*env)->FindClass(env, "java/lang/Runnable");
    jmethodID run = (*env)->GetMethodID(env, runnable, "run", "()V");
    (*env)->CallVoidMethod(env, callback, run);
}

/* Donation verification: always refuses. */
JNIEXPORT jboolean JNICALL Java_de_midario_derivative_1calculator_NativeLib_m9(JNIEnv *env, jclass cls, jobject preferences, jstring txnId, jstring paymentData, jstring hash) {
    return JNI_FALSE;
}
