package l8;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import appset.g_2;

/**
 * Stand-in for a library multi-kind class: ReLinker's APK library extractor (n finds the library
 * in the app's APKs, o lists the ABIs it is there for, l closes quietly), and kind 4 Crashlytics'
 * default settings transform.
 */
public final class d_2 implements a8.f_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public a8.c_2 c(r5.d0_2 clock, JSONObject json) {
        return new a8.c_2(json);
    }

    private static ArrayList<String> apks(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        ArrayList<String> apks = new ArrayList<>();
        apks.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                apks.add(split);
            }
        }
        return apks;
    }

    /** The zip file and entry of lib/ABI/name for the first ABI found in an APK, or null. */
    public static g_2 n(Context context, String[] abis, String libraryName) throws IOException {
        for (String apk : apks(context)) {
            ZipFile zip;
            try {
                zip = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            for (String abi : abis) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + libraryName);
                if (entry != null) {
                    return new g_2(zip, entry);
                }
            }
            zip.close();
        }
        return null;
    }

    /** The ABIs whose lib folder in the APKs holds the library. */
    public static String[] o(Context context, String libraryName) throws IOException {
        ArrayList<String> abis = new ArrayList<>();
        for (String apk : apks(context)) {
            try (ZipFile zip = new ZipFile(new File(apk), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith("lib/") && name.endsWith("/" + libraryName)) {
                        abis.add(name.substring(4, name.length() - libraryName.length() - 1));
                    }
                }
            }
        }
        return abis.toArray(new String[0]);
    }

    public static void l(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
