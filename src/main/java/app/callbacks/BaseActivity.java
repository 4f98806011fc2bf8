/*
 * Keeps each activity's context in the app's stored language and, for users who have not
 * purchased, drives consent handling and Mobile Ads SDK startup. attachBaseContext applies the
 * language, onCreate records it, and onResume recreates the activity when the setting has changed
 * since; otherwise it posts consent job 11 to the main looper when consent is needed.
 * initMobileAds starts SDK initialization at most once per process through the shared
 * MobileAdsSettingManager flags, then calls onAdsReady once per activity. initializeOnce runs the
 * onInitialize hook a single time while the activity is still alive.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Menu;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ga0;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.ym;

import de.midario.derivative_calculator.NativeLib;

import adsclient.ClientRegistry;
import adsclient.InitializationTask;
import adsclient.MobileAdsSettingManager;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import consent.ConsentInfo;

import menu.OptionsMenu;

import preferences.PreferenceNames;

import app.actionmode.CompatActivity;

// An activity that supports the application-specific locale.
public abstract class BaseActivity extends CompatActivity {
    /**
     * When true, initializeOnce and initMobileAds return at once and onResume skips the consent
     * job.
     */
    public boolean purchased;
    /**
     * Set only after onInitialize has actually run, so a call made while finishing does not use up
     * the single run.
     */
    public boolean initialized;
    public boolean consentFormShowing;
    public ConsentInfo consentInfo;
    public Dialog consentDialog;
    public boolean needsConsent;
    public boolean resumed;
    /**
     * Guards the end of initMobileAds, so onAdsReady runs at most once per activity instance.
     */
    public boolean adsInitialized;
    /**
     * Language read in onCreate; onResume compares it with the current setting to detect a change
     * made in another screen.
     */
    public String savedLocale;

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before any resources load, so every string and layout resolves in
        // the chosen language rather than the system one.
        super.attachBaseContext(LanguageSetting.withLanguage(context, LanguageSetting.getLanguage(context)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedLocale = LanguageSetting.getLanguage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu instanceof OptionsMenu) {
            OptionsMenu menuBuilder = (OptionsMenu) menu;
            menuBuilder.iconsVisible = true;
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Recreate activity if the locale has changed.
        if (savedLocale != null && !savedLocale.equals(LanguageSetting.getLanguage(this))) {
            recreate();
        }
        else if (needsConsent && !purchased) {
            // Posting defers the job until after onResume has returned, instead of running it
            // inside the lifecycle callback.
            new Handler(Looper.getMainLooper()).post(new JobRunnable(11, this));
        }
    }

    public final void initializeOnce() {
        if (!initialized && !purchased && !isFinishing() && !isDestroyed()) {
            onInitialize();
            initialized = true;
        }
    }

    /** Called once after the Mobile Ads SDK has been initialized. */
    public void onAdsReady() {}

    public final void initMobileAds() {
        if (purchased) return;
        // The same region value decides both the analytics consent update and the ad gate below.
        int childDirected = FormulaUtils.getConsentRegion(this);
        FormulaUtils.updateAnalyticsConsent(this, childDirected);
        String preferencesName = PreferenceNames.getDefaultName(this);
        if (!NativeLib.m10(getSharedPreferences(preferencesName, 0))) {
            // Region 2 always passes, region 3 never does, and any other value needs personal
            // consent; for example, region 1 without personal consent skips initialization
            // entirely.
            if ((childDirected == 2 || childDirected != 3
                    && FormulaUtils.hasPersonalConsent(this)) && !adsInitialized) {
                MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
                initialization: {
                    // The check and set happen under the lock, so two activities racing here start
                    // the SDK only once; a later caller leaves the labeled block at once.
                    synchronized (settingManager.lock) {
                        if (settingManager.initializing) {
                            break initialization;
                        }
                        if (settingManager.initialized) {
                            break initialization;
                        }
                        settingManager.initializing = true;
                    }
                    synchronized (settingManager.managerLock) {
                        try {
                            settingManager.ensureManager(this);
                            settingManager.manager.registerListener(new ga0(1, settingManager));
                            settingManager.manager.setAdapterCreator(new ym());
                        } catch (RemoteException e) {
                            AdsLog.error("MobileAdsSettingManager initialization failed", e);
                        }
                        qg.a(this);
                        // These flags choose where startup runs: the background executor, the
                        // parallel executor, or the calling thread.
                        if ((Boolean) rh.a.s() && (Boolean) ClientRegistry.instance.flags.get(qg.Ka)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new InitializationTask(settingManager, this, 0));
                        } else if ((Boolean) rh.b.s() && (Boolean) ClientRegistry.instance.flags.get(qg.Ka)) {
                            AdsExecutors.parallelExecutor.execute(new InitializationTask(settingManager, this, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            settingManager.startInitialization(this);
                        }
                    }
                }
                // These run even when the labeled block was left early because startup was already
                // under way or done.
                MobileAds.a();
                onAdsReady();
                adsInitialized = true;
            }
        }
    }

    public void onInitialize() {}
}
