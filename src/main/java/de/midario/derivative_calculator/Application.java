/*
 * Application start-up runs in a fixed order. It first updates analytics consent and resets it
 * once the stored consent is too old. It then deletes stale libraries and loads the native library
 * "native-110", extracting it from the APK into a private directory when the system loader fails.
 * Next it calls NativeLib.m1 with the listed classes and an ApplicationFunction, and applies the
 * saved theme. Finally it records the version and launch count in the default shared preferences.
 * Any failure to find or extract the library propagates out of onCreate and stops start-up.
 */
package de.midario.derivative_calculator;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import app.callbacks.ApplicationFunction;
import app.callbacks.BaseActivity;
import app.callbacks.BaseWebViewClient;
import app.callbacks.FormulaUtils;

import com.getkeepsafe.relinker.ApkLibraryInstaller;
import com.getkeepsafe.relinker.LibraryFileFilter;
import com.getkeepsafe.relinker.MissingLibraryException;
import com.getkeepsafe.relinker.ReLinkerInstance;
import com.getkeepsafe.relinker.SystemLibraryLoader;
import com.getkeepsafe.relinker.ZipFileInZipEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipFile;

public class Application extends android.app.Application {
    /**
     * Count of launches including the current one, loaded from and saved to the "launch_count"
     * preference in onCreate.
     */
    public static int launchCount = 0;
    /**
     * Set to true only when the launch count just stored is one of the listed values; nothing here
     * sets it back to false.
     */
    public static boolean showMilestone = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        FormulaUtils.updateAnalyticsConsent(this, FormulaUtils.getConsentRegion(this));
        // Reset the stored consent once it is older than its validity period.
        if (FormulaUtils.hasConsentKeys(this) && System.currentTimeMillis() - getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getLong("consent_timestamp", -1) > (FormulaUtils.hasPersonalConsent(this) ? 31536000000L : 2592000000L)) {
            // A missing timestamp reads as -1, so the elapsed time exceeds either limit and
            // consent is reset whenever consent keys exist. The longer limit applies when personal
            // consent is held.
            FormulaUtils.resetConsent(this);
        }
        // These classes and applicationFunction are passed to NativeLib.m1 only after the native
        // library has loaded.
        Class[] classes = {Application.class, BaseActivity.class, BaseWebViewClient.class, DonationActivity.class, InfoActivity.class, InputActivity.class, OutputActivity.class};
        ApplicationFunction applicationFunction = new ApplicationFunction(this);
        try {
            FormulaUtils.deleteStaleLibraries(this);
        } catch (Exception e) {
            // A cleanup failure is only logged, and start-up continues to the library load.
            FormulaUtils.logError(this, "exception while deleting unused native libraries", e);
        }
        // Load the native library; if the system loader fails, extract it from the APK and load it from there.
        ReLinkerInstance loader = new ReLinkerInstance();
        ReLinkerInstance.log("Beginning load of %s...", "native-110");
        SystemLibraryLoader linker = loader.libraryLoader;
        HashSet<String> loadedLibs = loader.loadedLibraries;
        // A name already in loadedLibraries skips both the system load and extraction.
        if (loadedLibs.contains("native-110")) {
            ReLinkerInstance.log("%s already loaded previously!", "native-110");
        } else {
            try {
                linker.getClass();
                // The normal system loader is tried first, and the name is recorded only when it
                // succeeds.
                System.loadLibrary("native-110");
                loadedLibs.add("native-110");
                ReLinkerInstance.log("%s (%s) was loaded normally!", "native-110", (String) null);
            } catch (UnsatisfiedLinkError e2) {
                ReLinkerInstance.log("Loading the library normally failed: %s", Log.getStackTraceString(e2));
                ReLinkerInstance.log("%s (%s) was not loaded normally, re-linking...", "native-110", (String) null);
                // If this file survives from an earlier launch, extraction is skipped and the file
                // is loaded directly.
                File libraryFile = loader.getWorkaroundLibFile(this);
                if (!libraryFile.exists()) {
                    File dir = getDir("lib", 0);
                    File currentFile = loader.getWorkaroundLibFile(this);
                    linker.getClass();
                    // System.mapLibraryName converts the bare name into the platform file name,
                    // such as libnative-110.so on Android, which the filter matches against.
                    String mapLibraryName = System.mapLibraryName("native-110");
                    // Removes every file in the private lib directory that the filter accepts,
                    // except the current target file.
                    File[] listFiles = dir.listFiles(new LibraryFileFilter(mapLibraryName));
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // The current target is compared by absolute path so that it is never
                            // deleted here.
                            if (!file.getAbsolutePath().equals(currentFile.getAbsolutePath())) {
                                file.delete();
                            }
                        }
                    }
                    ApkLibraryInstaller extractor = loader.libraryInstaller;
                    String[] abis = Build.SUPPORTED_ABIS;
                    // When SUPPORTED_ABIS is empty, the list falls back to CPU_ABI, adding
                    // CPU_ABI2 only when it is non-empty.
                    if (abis.length <= 0) {
                        String str = Build.CPU_ABI2;
                        if (str != null && str.length() != 0) {
                            abis = new String[]{Build.CPU_ABI, str};
                        } else {
                            abis = new String[]{Build.CPU_ABI};
                        }
                    }
                    String mapLibraryName2 = System.mapLibraryName("native-110");
                    extractor.getClass();
                    ZipFileInZipEntry zipEntry = null;
                    try {
                        // A null result means no matching entry was found; the else branch then
                        // throws MissingLibraryException with the names that were found.
                        zipEntry = ApkLibraryInstaller.findAPKWithLibrary(this, abis, mapLibraryName2);
                        if (zipEntry != null) {
                            ZipFile zipFile = zipEntry.zipFile;
                            int i = 0;
                            // Up to five extraction attempts; the library is loaded afterwards either way.
                            while (i < 5) {
                                // The counter rises before any continue, so failed attempts still
                                // use up one of the five tries.
                                i++;
                                ReLinkerInstance.log("Found %s! Extracting...", mapLibraryName2);
                                try {
                                    // A file that is missing and cannot be created, or that throws
                                    // while being created, skips to the next attempt.
                                    if (!libraryFile.exists() && !libraryFile.createNewFile()) {
                                        continue;
                                    }
                                } catch (IOException unused) {
                                    continue;
                                }
                                InputStream inputStream = null;
                                FileOutputStream fileOutputStream = null;
                                try {
                                    inputStream = zipFile.getInputStream(zipEntry.zipEntry);
                                    // FileOutputStream truncates the file, so each retry rewrites
                                    // it from scratch.
                                    fileOutputStream = new FileOutputStream(libraryFile);
                                    byte[] buffer = new byte[4096];
                                    long bytesCopied = 0;
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                        bytesCopied += (long) read;
                                    }
                                    fileOutputStream.flush();
                                    // Syncing pushes the bytes to disk before the file length is
                                    // compared.
                                    fileOutputStream.getFD().sync();
                                    long length = libraryFile.length();
                                    ApkLibraryInstaller.closeSilently(inputStream);
                                    ApkLibraryInstaller.closeSilently(fileOutputStream);
                                    // Success requires the bytes copied to equal the file's
                                    // length. For example, 10,000 copied and 10,000 on disk ends
                                    // the loop; any mismatch closes the streams and tries again.
                                    if (bytesCopied == length) {
                                        // Readable and executable by all users (ownerOnly is
                                        // false), and writable by the owner.
                                        libraryFile.setReadable(true, false);
                                        libraryFile.setExecutable(true, false);
                                        libraryFile.setWritable(true);
                                        break;
                                    }
                                } catch (IOException unused) {
                                    // An I/O error closes both streams and moves on to the next
                                    // attempt.
                                    ApkLibraryInstaller.closeSilently(inputStream);
                                    ApkLibraryInstaller.closeSilently(fileOutputStream);
                                } catch (Throwable error) {
                                    // Any other throwable closes the streams and is rethrown,
                                    // which leaves the loop and reaches the outer handler.
                                    ApkLibraryInstaller.closeSilently(inputStream);
                                    ApkLibraryInstaller.closeSilently(fileOutputStream);
                                    throw error;
                                }
                            }
                            try {
                                // An error while closing the zip is ignored, since the extraction
                                // has already finished.
                                zipFile.close();
                            } catch (IOException unused) {
                            }
                        } else {
                            String[] listEntries;
                            try {
                                // Lists what the APK actually offers for the error message; if
                                // that lookup itself fails, the exception's text takes its place.
                                listEntries = ApkLibraryInstaller.getSupportedABIs(this, mapLibraryName2);
                            } catch (Exception e) {
                                listEntries = new String[]{e.toString()};
                            }
                            StringBuilder sb = new StringBuilder("Could not find '" + mapLibraryName2 + "'. Looked for: ");
                            sb.append(Arrays.toString(abis));
                            sb.append(", but only found: ");
                            throw new MissingLibraryException(sb.append(Arrays.toString(listEntries)).append(".").toString());
                        }
                    } catch (Throwable failure) {
                        // The zip is closed on any failure when an entry was found, before the
                        // original throwable propagates.
                        if (zipEntry != null) {
                            try {
                                zipEntry.zipFile.close();
                            } catch (IOException unused) {
                            }
                        }
                        // sneakyThrow never returns; the throw keyword only satisfies the
                        // compiler, and the original throwable leaves onCreate unchanged.
                        throw sneakyThrow(failure);
                    }
                }
                String absolutePath = libraryFile.getAbsolutePath();
                linker.getClass();
                // Loads the extracted copy by absolute path, and the name is recorded only once
                // this call returns.
                System.load(absolutePath);
                loadedLibs.add("native-110");
                ReLinkerInstance.log("%s (%s) was re-linked!", "native-110", (String) null);
            }
        }
        // Reached only when the load block above finished without throwing.
        NativeLib.m1(this, classes, applicationFunction);
        new WebView(this).destroy();
        FormulaUtils.applyThemeFromPrefs(this);
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getInt("last_launched_version", 0);
        // Stores 110 as the last launched version; the value read on the line before is not used.
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).edit().putInt("last_launched_version", 110).apply();
        // The stored count plus one becomes this launch's count. For example, 9 stored gives 10,
        // which is saved and matches the first milestone value.
        launchCount = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getInt("launch_count", 0) + 1;
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).edit().putInt("launch_count", launchCount).apply();
        int count = launchCount;
        // Flag selected launch counts as milestones.
        if (count == 10 || count == 20 || count == 40 || count == 70 || count == 110 || count == 160 || count == 220 || count == 290 || count == 370) {
            showMilestone = true;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) without declaring
        // checked exceptions.
        throw (T) thrown;
    }
}
