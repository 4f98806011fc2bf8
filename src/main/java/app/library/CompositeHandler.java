/*
 * Lets one class serve many unrelated callback interfaces: the int kind, fixed at construction,
 * picks the role, and target holds the object that role works on. Most methods cast target to the
 * single type they need, so each instance must be built with the matching constructor and target
 * type, or a call throws ClassCastException. Only a, n and o switch on kind; the others assume
 * their role. Some state lives in target itself, such as the id counter, the shared set or the
 * settings file, and later calls read what earlier calls left there.
 */
package app.library;

import a2.e_2;

import a5.h_2;
import a5.q_2;

import android.app.Application;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.zq0;

import f4.r_2;

import java.util.Collections;

import j1.g0_2;
import j1.n0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import appset.g_2;

import n.j_2;
import n.l_2;

import n5.j0_2;
import n5.k0_2;
import n5.l0_2;

import o.g2_2;
import o.m3_2;
import o.n_2;

import org.json.JSONException;
import org.json.JSONObject;

import p7.f_2;

import settings.CurrentTimeProvider;
import settings.DefaultSettingsJsonTransform;
import settings.Settings;
import settings.SettingsJsonTransform;
import settings.SettingsV3JsonTransform;

import tasks.CompletionSource;
import tasks.Continuation;
import tasks.Task;

import v7.p1;

public final class CompositeHandler implements e_2, ViewBoundsCheck.Callback, c6.c_2, h_2, f_2, j_2, i8_2, Observer, f9.e_2, Continuation, g2_2,
        l0_2, j0_2, d7.b_2, n_2 {
    public static volatile CompositeHandler instance;
    /**
     * Chosen by the constructors; only a, n and o branch on it, and every other method trusts that
     * target already has the right type.
     */
    public final int kind;
    /**
     * Holds the role-specific object; it is not final, and the single-argument int constructor
     * leaves it null for kind 16.
     */
    public Object target;

    public CompositeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 16 leaves target null, kind 19 gets an id counter starting at -2 for assignLocalIds,
     * and any other kind gets a HashSet read by getUnmodifiableSet.
     */
    public CompositeHandler(int i) {
        this.kind = i;
        if (i == 16) {
            return;
        }
        if (i != 19) {
            this.target = new HashSet();
        } else {
            this.target = new AtomicLong(-2L);
        }
    }

    public CompositeHandler(TextView textView) {
        this.kind = 13;
        this.target = new h1.h_2(textView);
    }

    /**
     * Kind 2 points target at the cached settings file inside the directory held in config.y;
     * readCachedSettings later reads this path.
     */
    public CompositeHandler(y7.c_2 config) {
        this.kind = 2;
        this.target = new File((File) config.y, "com.crashlytics.settings.json");
    }

    public CompositeHandler(boolean z) {
        this.kind = 6;
        this.target = new AtomicBoolean(z);
    }

    /**
     * Gives every entry still holding -1 the next value from the counter, so with the counter at
     * -2 the first such entry gets -3 and the next -4. Entries that already have an id keep it,
     * the list is changed in place and the same list is returned, and a null entry fails the
     * not-null check.
     */
    public List assignLocalIds(List list) {
        for (int i = 0; i < list.size(); i++) {
            h9.a_2 loaderFactoryBase = (h9.a_2) list.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loaderFactoryBase, "identifiable");
            // Ids come from decrementAndGet on a counter that starts at -2, so a newly assigned id
            // is always below -2 and can never be mistaken for the -1 marker.
            if (loaderFactoryBase.a == -1L) {
                loaderFactoryBase.a = ((AtomicLong) this.target).decrementAndGet();
            }
        }
        return list;
    }

    /**
     * Only settings_version 3 uses the V3 transform; any other number is logged and falls back to
     * the default transform. A missing settings_version key makes getInt throw JSONException, and
     * target must be the CurrentTimeProvider passed in through the two-argument constructor.
     */
    public Settings parseSettings(JSONObject json) throws JSONException {
        SettingsJsonTransform transform;
        int i = json.getInt("settings_version");
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new DefaultSettingsJsonTransform();
        } else {
            transform = new SettingsV3JsonTransform();
        }
        return transform.buildFromJson((CurrentTimeProvider) this.target, json);
    }

    /**
     * Returns null both when the file is missing and when any read or parse step throws, so
     * callers cannot tell these apart. The finally block hands the stream to the close helper on
     * every path, even when it is still null because the file did not exist.
     */
    public JSONObject readCachedSettings() {
        FileInputStream stream = null;
        // The levels 3 and 2 are the Android Log DEBUG and VERBOSE levels, so these messages are
        // built only when that tag is enabled at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            return new JSONObject(s7.h_2.k(stream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            s7.h_2.b(stream, "Error while closing settings cache file.");
        }
    }

    /**
     * Maps event codes to named tracker callbacks: 8152 opened, 8153 clicked, 8155 closed. Code
     * 8157 clears x, y and w without a callback, 8160 to 8162 fall through to the failure report
     * below, and any other code does nothing. A non-empty string is first saved into x only when
     * the looked-up flag is false.
     */
    public void handleOverlayEvent(zq0 event) {
        q_2 overlayTracker = (q_2) this.target;
        String str = event.b;
        int i = event.a;
        if (!TextUtils.isEmpty(str) && !(Boolean) r_2.d.c.a(qg.bb)) {
            overlayTracker.x = str;
        }
        if (i != 8152) {
            if (i == 8153) {
                overlayTracker.c("onLMDOverlayClicked", new HashMap());
                return;
            }
            if (i != 8155) {
                if (i != 8157) {
                    switch (i) {
                        case 8160:
                        case 8161:
                        case 8162:
                            break;
                        default:
                            return;
                    }
                } else {
                    overlayTracker.x = null;
                    overlayTracker.y = null;
                    overlayTracker.w = false;
                    return;
                }
            } else {
                overlayTracker.c("onLMDOverlayClose", new HashMap());
                return;
            }
        } else {
            overlayTracker.c("onLMDOverlayOpened", new HashMap());
            return;
        }
        // Reached only for 8160, 8161 and 8162; for example code 8161 sends
        // onLMDOverlayFailedToOpen with the map {error=8161}.
        HashMap hashMap = new HashMap();
        hashMap.put("error", String.valueOf(i));
        overlayTracker.c("onLMDOverlayFailedToOpen", hashMap);
    }

    /**
     * Builds a fresh writer from the four config fields on every call, so calls share no writer
     * state. An IOException is swallowed and whatever was written before it is returned, which may
     * be an empty string.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            i8.d_2 jsonConfig = (i8.d_2) this.target;
            i8.e_2 jsonWriter = new i8.e_2(stringWriter, jsonConfig.a, jsonConfig.b, jsonConfig.c, jsonConfig.d);
            jsonWriter.h(obj);
            jsonWriter.j();
            jsonWriter.b.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        // Locks the same set that writers are expected to lock. The returned view is read-only but
        // live: it reflects later changes and is not itself synchronized.
        synchronized (((HashSet) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    @Override
    public Object a() {
        switch (this.kind) {
            case 23:
                n5.b_2 appContext = (n5.b_2) this.target;
                return new g3.f_2(22, (n5.b_2) appContext.w);
            case 24:
                Application application = (Application) ((k0_2) this.target).w;
                return new n5.c_2(application);
            default:
                return new n5.n_2((Application) ((l0_2) this.target).a());
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Writes the interface token, then a 0 or 1 presence flag, then the request body only when
        // present, which is the layout the receiving side reads. Transaction code 1 goes out with
        // flag 1, the one-way binder flag, so no reply parcel is passed and the call does not
        // wait. The parcel is recycled even if transact throws, and any throwable is rethrown
        // unchecked through sneakyThrow.
        try {
            b5.e_2 client = (d5.d_2) obj;
            CompletionSource taskCompletionSource = (CompletionSource) obj2;
            nc service = (d5.a_2) client.t();
            b5.n_2 request = (b5.n_2) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.y);
            int flag = l5.a_2.a;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                service.x.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The completion is set to null only after the one-way send returns, so it means the
            // request went out, not that it was handled.
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * b, c, f, s, v and m each return one File held by the same d8.d_2 target, so they are only
     * valid on instances built around that holder.
     */
    @Override
    public File b() {
        return ((d8.d_2) this.target).d;
    }

    @Override
    public File c() {
        return ((d8.d_2) this.target).f;
    }

    @Override
    public void d(n5.i value) {
        ((AtomicReference) this.target).set(value);
    }

    @Override
    public void e(l_2 mn, MenuItem item) {
        ((n.f_2) this.target).B.removeCallbacksAndMessages(mn);
    }

    @Override
    public File f() {
        return ((d8.d_2) this.target).e;
    }

    /**
     * Returns null rather than throwing when the holder field a is absent.
     */
    @Override
    public p1 g() {
        g_2 appSetIdHolder = ((d8.d_2) this.target).a;
        if (appSetIdHolder != null) {
            return (p1) appSetIdHolder.y;
        }
        return null;
    }

    /**
     * Rewrites only tasks that failed without being cancelled and whose exception is a z4.d_2.
     * Codes 43001, 43002, 43003 and 17 switch to the fallback task from the holder, 43000 and 15
     * become failed tasks with the internal-error and timed-out messages, and any other code,
     * exception type, success or cancellation returns the original task unchanged.
     */
    @Override
    public Object then(Task task) {
        Exception e = null;
        g_2 appSetIdHolder = (g_2) this.target;
        if (!task.isSuccessful() && !task.cancelled) {
            Exception e2 = task.getException();
            if (e2 instanceof z4.d_2) {
                int i = ((z4.d_2) e2).w.w;
                if (i != 43001 && i != 43002 && i != 43003 && i != 17) {
                    if (i != 43000) {
                        if (i == 15) {
                            e = new Exception("The operation to get app set ID timed out. Please try again later.");
                        }
                    } else {
                        e = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    }
                    if (e != null) {
                        Task taskImpl = new Task();
                        taskImpl.setException(e);
                        return taskImpl;
                    }
                } else {
                    return ((k5.e_2) appSetIdHolder.y).b();
                }
            }
        }
        return task;
    }

    /**
     * Right edge of the area children may use; for example width 1080 with right padding 32 gives
     * 1048.
     */
    @Override
    public int i() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public void j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns the install result code into a label and stores the code on the receiver. Codes 6, 7
     * and 8 are logged as errors with obj cast to Throwable, every other code goes to the debug
     * log, and a code with no label, such as 9, logs the empty string.
     */
    @Override
    public void k(int i, Object obj) {
        String str = "";
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Left edge of the child including its decoration inset and margin; for example left 100,
     * inset 8 and margin 4 give 88.
     */
    @Override
    public int l(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getLeft() - ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public File m() {
        return (File) ((d8.d_2) this.target).a.x;
    }

    /**
     * Kind 11 never handles the item. Otherwise the item is handled if any registered listener's
     * a.p() returns true, checked in order and stopping at the first; if none does, the toolbar's
     * h0 callback decides, and a missing callback means false. The W callback is assumed to be a
     * CompositeHandler whose target is a Toolbar.
     */
    @Override
    public boolean n(l_2 mn, MenuItem item) {
        boolean z;
        switch (this.kind) {
            case 11:
                return false;
            default:
                n_2 menuViewCallback = ((ActionMenuView) this.target).W;
                if (menuViewCallback != null) {
                    Toolbar toolbar = (Toolbar) ((CompositeHandler) menuViewCallback).target;
                    Iterator it = ((CopyOnWriteArrayList) toolbar.f0.y).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            m3_2 toolbarMenuCallback = toolbar.h0;
                            z = toolbarMenuCallback != null && ((h.k0_2) toolbarMenuCallback).a.e.onMenuItemSelected(0, item);
                            break;
                        } else if (((g0_2) it.next()).a.p()) {
                            z = true;
                            break;
                        }
                    }
                    return z;
                }
                return false;
        }
    }

    /**
     * For kind 11 the panel is closed when d.a.o() is true and is otherwise opened only if
     * onPreparePanel accepts it. Any other kind forwards to the R presenter, and nothing happens
     * when it is null.
     */
    @Override
    public void o(l_2 mn) {
        switch (this.kind) {
            case 11:
                h.l0_2 windowCallbackWrapper = (h.l0_2) this.target;
                Window.Callback callback = windowCallbackWrapper.e;
                if (windowCallbackWrapper.d.a.o()) {
                    callback.onPanelClosed(108, mn);
                    return;
                } else {
                    if (callback.onPreparePanel(0, null, mn)) {
                        callback.onMenuOpened(108, mn);
                        return;
                    }
                    return;
                }
            default:
                j_2 menuPresenter = ((ActionMenuView) this.target).R;
                if (menuPresenter != null) {
                    menuPresenter.o(mn);
                    return;
                }
                return;
        }
    }

    @Override
    public View p(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    /**
     * Removes every pending callback first, since a null token matches all of them, then finds the
     * entry whose menu is mn. If found, it posts the follow-up 200 ms later with the next entry,
     * or null when mn is the last one. Tokening the post with mn lets e cancel just this menu's
     * pending work.
     */
    @Override
    public void q(l_2 mn, n.n_2 menuItem) {
        n.e_2 menuEntry2 = null;
        ((n.f_2) this.target).B.removeCallbacksAndMessages(null);
        ArrayList arrayList = ((n.f_2) this.target).D;
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                i = -1;
                break;
            } else {
                if (mn == ((n.e_2) arrayList.get(i)).b) {
                    break;
                }
                i++;
            }
        }
        if (i != -1) {
            int i3 = i + 1;
            if (i3 < ((n.f_2) this.target).D.size()) {
                menuEntry2 = (n.e_2) ((n.f_2) this.target).D.get(i3);
            }
            ((n.f_2) this.target).B.postAtTime(new b4.a_2(this, menuEntry2, menuItem, mn, 6, false), mn, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public int r() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public File s() {
        return ((d8.d_2) this.target).c;
    }

    @Override
    public void t(j8_2 value) {
        ((ft) this.target).c(value);
    }

    /**
     * Mirrors l for the right edge, adding the inset and margin; for example right 500, inset 8
     * and margin 4 give 512.
     */
    @Override
    public int u(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getRight() + ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public File v() {
        return ((d8.d_2) this.target).b;
    }

    /**
     * Acts only when a lifecycle owner is present and the fragment's y0 flag is set. A view that
     * already has a parent is rejected with IllegalStateException, and the content view is set
     * only when C0 exists.
     */
    @Override
    public void onChanged(Object obj) {
        LifecycleOwner value = (LifecycleOwner) obj;
        j1.q_2 dialogFragment = (j1.q_2) this.target;
        if (value != null && dialogFragment.y0) {
            View view = dialogFragment.J();
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (dialogFragment.C0 != null) {
                if (n0_2.K(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.C0);
                }
                dialogFragment.C0.setContentView(view);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw so the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
