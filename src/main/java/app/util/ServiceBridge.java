/*
 * Routes many unrelated callback interfaces through one class whose single target object depends
 * on kind: some constructors fix the kind and build the target (application context, gesture
 * detector, clip data, content provider client, consent map), others take both from the caller.
 * Each interface method casts target to the type it expects and acts on it, so a method only works
 * on an instance whose target holds that type. Several methods share state through target: the
 * consent map is filled by mapStatus and putEntry and rendered by toString, setAnalyticsReceiver
 * installs the receiver onEvent writes to, and the provider client opened by the Uri constructor
 * is queried by queryProvider and released by close.
 */
package app.util;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.lw0;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.zs;

import app.callbacks.GestureCallbacks;

import base.BaseHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import providers.ContextSource;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.VisualStateCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import shared.ClientFactory;
import shared.ConnectionFactory;
import shared.AppCore;
import shared.ConsentListener;
import shared.ConsentType;
import shared.ConsentValue;
import shared.LegacyClipData;
import shared.Services;
import shared.ServiceState;
import shared.Session;

import accessibility.LegacySource;
import accessibility.ModernSource;
import accessibility.Resolver;
import accessibility.SourceBuilder;

import crash.BreadcrumbSession;
import crash.BreadcrumbTask;
import crash.Breadcrumbs;
import crash.ReportManager;
import crash.ReportStartup;
import crash.ReportTask;
import crash.ReportWaiter;

import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.CompletedTask;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskListener;
import tasks.Tasks;

import resources.ResourceCloser;

import core.ErrorMapper;

import webview.CallbackSink;
import results.ResultHandler;
import events.EventSink;
import proxy.ProxyFactory;
import tutorial.TutorialBuilder;
import app.animation.AnimationEndListener;
import app.showcase.TutorialShowcase;
import timing.Delay;
import timing.Immediate;
import timing.Offset;
import timing.Scheduler;
import appset.AppSetClient;
import checks.Preconditions;
import dispatch.LogEventTask;
import factory.Factory;
import handlers.HandlerFactory;
import clip.UriClipData;
import completion.CompletionCallback;
import continuation.TaskCompleter;
import settings.AppSettings;
import settings.ExceptionInfo;
import signals.InitResult;
import signals.SignalState;
import logging.Logger;
import config.AdConfig;
import ads.AdUtils;
import sdk.Sdk;
import controls.Controller;

// Multi-purpose callback; what target holds depends on kind.
public class ServiceBridge implements ContentQueryWrapper, CallbackSink, lw0, ResultHandler, EventSink, ConsentListener, TaskListener, SuccessListener, SourceBuilder, FailureListener, CompleteListener, CanceledListener, VisualStateCallbackBoundaryInterface, ResourceCloser, AnimationEndListener {
	/**
	 * Selects the role this instance plays; the kind-only constructor switches on it to build
	 * target, and toString checks it directly.
	 */
	public final int kind;
	/**
	 * Not final because setAnalyticsReceiver replaces it; every other method casts it to the type
	 * its role expects, so a mismatch fails with ClassCastException.
	 */
	public Object target;

	/**
	 * Stores the caller's target as is, so its type must match what the methods used for this kind
	 * cast it to.
	 */
	public ServiceBridge(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Builds the target from kind alone: 21, 29, 22 and 14 get dedicated objects, and any other
	 * value gets an empty ConsentType map for mapStatus, putEntry and toString.
	 */
	public ServiceBridge(int kind) {
		this.kind = kind;
		switch(kind) {
			case 21:
				this.target = new Factory(19);
				return;
			case 29:
				Looper mainLooper = Looper.getMainLooper();

				Handler hand;
				// On API 28 and later HandlerFactory makes the main-thread handler; older releases
				// reach the three-argument Handler constructor only through reflection, passing
				// true as its flag.
				if (Build.VERSION.SDK_INT >= 28) {
					hand = HandlerFactory.create(mainLooper);
				} else {
					try {
						hand = (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.valueOf(true));
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// If reflection cannot find or call the constructor, a plain main-looper
						// Handler is used instead, so construction still succeeds.
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						hand = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// The constructor itself threw: unchecked causes are rethrown unchanged
						// and checked ones are wrapped in RuntimeException.
						Throwable thr = e.getCause();
						if (thr instanceof RuntimeException) {
							throw (RuntimeException)thr;
						}

						if (thr instanceof Error) {
							throw (Error)thr;
						}

						throw new RuntimeException(e.getCause());
					}
				}
				this.target = hand;
				return;
			case 22:
				// Count of one, so whichever of onSuccess, onFailure or onCanceled runs first
				// releases any waiting thread; later countDown calls have no further effect.
				this.target = new CountDownLatch(1);
				return;
			case 14:
				// API 26 and later gets ModernSource, older releases LegacySource; both are given
				// this instance.
				if (Build.VERSION.SDK_INT >= 26){
					this.target = new ModernSource(this);
				}
				else{
					this.target = new LegacySource(this);
				}
				return;
			default:
				this.target = new EnumMap<>(ConsentType.class);
		}
	}

	/**
	 * Leaves target null until something sets it, as setAnalyticsReceiver does; onEvent drops
	 * events while it is null.
	 */
	public ServiceBridge(int kind, boolean flag){
		this.kind = kind;
	}

	public ServiceBridge(Context context){
		this.kind = 12;
		Preconditions.checkNotNull(context);
		// Keeps the application context rather than the given one, so a short-lived context such
		// as an activity is not held; both must be non-null.
		Context appCon = context.getApplicationContext();
		Preconditions.checkNotNull(appCon);
		this.target = appCon;
	}

	public ServiceBridge(EnumMap enumMap) {
		this.kind = 8;
		// Copies the entries into a fresh map, so later mapStatus or putEntry calls do not reach
		// the caller's map and the caller's later changes do not show here.
		EnumMap copy = new EnumMap<>(ConsentType.class);
		this.target = copy;
		copy.putAll(enumMap);
	}

	public ServiceBridge(Context ctx, GestureCallbacks gestureCallbacks) {
		this.kind = 6;
		this.target = new GestureDetector(ctx, gestureCallbacks, null);
	}

	public ServiceBridge(Uri contentUri, ClipDescription description, Uri linkUri){
		this.kind = 17;
		// UriClipData on API 25 and later, LegacyClipData on older releases.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new UriClipData(contentUri, description, linkUri);
		} else {
			this.target = new LegacyClipData(contentUri, description, linkUri, 4);
		}
	}

	public ServiceBridge(Context context, Uri uri){
		this.kind = 0;
		// The unstable client can be null when no provider matches the Uri; queryProvider then
		// returns null and close skips it.
		this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}

	/**
	 * Builds one JSON object with the event name and a nested object of every bundle entry; for
	 * example "open" with a bundle holding id=3 gives {"name":"open","parameters":{"id":3}}, key
	 * order not fixed. An empty bundle gives an empty parameters object.
	 */
	public static String toJsonEvent(String eventName, Bundle parameters) throws JSONException {
		JSONObject payload = new JSONObject();
		JSONObject params = new JSONObject();
		for (String key : parameters.keySet()) {
			params.put(key, parameters.get(key));
		}
		payload.put("name", eventName);
		payload.put("parameters", params);
		return payload.toString();
	}

	@Override
	public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs){
		ContentProviderClient client = (ContentProviderClient) this.target;
		if (client == null) {
			return null;
		}
		try {
			// The selection has one fixed placeholder, so the first element of selectionArgs is
			// the value bound to query; no sort order or cancellation signal is passed.
			return client.query(uri, projection, "query = ?", selectionArgs, null, null);
		} catch (RemoteException e) {
			// A remote failure is logged and reported as null, the same result as a missing
			// client.
			Log.w("FontsProvider", "Unable to query the content provider", e);
			return null;
		}
	}

	@Override
	public String[] getFeatures() {
		// Returns the factory's feature list directly, without the proxy wrapping the other
		// factory methods apply.
		return ((WebViewProviderFactoryBoundaryInterface)target).getSupportedFeatures();
	}

	@Override
	public void logEvent(String appId, String eventName, Bundle bundle) {
		AppCore core = (AppCore) target;

		// Without an app id nothing is sent: when services exist the error sink gets the event
		// name and a fixed message, and the method returns either way.
		if (TextUtils.isEmpty(appId)) {
			Services services = core.services;
			if (services != null) {
				ServiceState state = services.state;
				Services.ensureLoaded(state);
				mn sink = state.error;
				String eName = "AppId not known when logging event";
				sink.f(eventName, eName);
			}
			return;
		}

		// The event is recorded later on the core's executor, so this returns before logging
		// happens.
		core.executor().post(new LogEventTask(this, appId, eventName, bundle));
	}

	@Override
	public void close() {
		// Closes by the most specific route the object allows: AutoCloseable first, then zs.e for
		// an executor, then release(); any throwable, checked or not, is rethrown unchanged
		// through sneakyThrow.
		try {
			ContentProviderClient client = (ContentProviderClient) this.target;
			if (client != null) {
				if (client instanceof AutoCloseable) {
					((AutoCloseable)client).close();
				} else if (client instanceof ExecutorService) {
					zs.e((ExecutorService)client);
				} else {
					client.release();
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public WebViewProviderBoundaryInterface createWebView(WebView webView) {
		WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
		// The factory's result is wrapped in a proxy implementing
		// WebViewProviderBoundaryInterface; getStatics and getWebkitToCompatConverter wrap their
		// objects the same way.
		Object created = ProxyFactory.createProxy(WebViewProviderBoundaryInterface.class, factory.createWebView(webView));
		return (WebViewProviderBoundaryInterface)created;
	}

	/** Kind 28: the tutorial step's fade-out has ended, so it leaves the window. */
	@Override
	public void onAnimationEnd(){
		((TutorialShowcase)this.target).removeFromWindow();
	}

	@Override
	public boolean advancePager(View view){
		ViewPager2 current = (ViewPager2)view;
		TutorialBuilder builder = (TutorialBuilder)this.target;
		ViewPager2 pager = (ViewPager2)builder.pager;
		// The next index comes from the view passed in, but the builder's pager is the one moved,
		// and only while it accepts user input; true is returned in every case.
		int next = current.getCurrentItem() + 1;
		if (pager.userInputEnabled) {
			pager.setCurrentItem(next);
		}
		return true;
	}

	/**
	 * Cancellation, success and failure all count down the same latch, so a waiter is released
	 * whatever the outcome.
	 */
	@Override
	public void onCanceled(){
		((CountDownLatch)this.target).countDown();
	}

	@Override
	public void setAnalyticsReceiver(Breadcrumbs receiver) {
		// Replaces the target, so onEvent writes to whichever receiver was set last.
		this.target = receiver;
		// Level 3 is Log.DEBUG, so the notice appears only when debug logging is enabled for the
		// tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
		}
	}

	public Delay wrap(Delay delay){

		Delay result;
		// Immediate delays pass through unchanged; any other delay is shifted back by the
		// scheduler's current offset, for example an offset of 500 gives Offset(-500, delay).
		if (delay instanceof Immediate) {
			result = delay;

		} else {
			result = new Offset(-((Scheduler)this.target).currentOffset(), delay);
		}
		return result;
	}

	@Override
	public Object get(){
		// A new client is built on each call from the source's context; nothing is cached.
		Context ctx = (Context) ((ContextSource)target).context;
		ClientFactory fact = new ClientFactory(15);
		ConnectionFactory conFact = new ConnectionFactory(14);
		return new AppSetClient(ctx, fact, conFact, 25);
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
		Object statics = ProxyFactory.createProxy(StaticsBoundaryInterface.class, factory.getStatics());
		return (StaticsBoundaryInterface)statics;
	}

	@Override
	public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
		WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface)this.target;
		Object converter = ProxyFactory.createProxy(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
		return (WebkitToCompatConverterBoundaryInterface)converter;
	}

	@Override
	public void onSuccess(Object o){
		((CountDownLatch)this.target).countDown();
	}

	@Override
	public CompletedTask onSettingsLoaded(Object settingsOb){
		AppSettings settings = (AppSettings)settingsOb;
		ReportStartup startup = (ReportStartup)this.target;

		// Null settings only log a warning and cached reports stay unsent; otherwise cached
		// reports are flushed, sent on the config executor and the cache cleared, in that order.
		if (settings == null) {
			String msg = "Received null app settings at app startup. Cannot send cached reports";
			String frtag = "FirebaseCrashlytics";
			Log.w(frtag, msg, (Throwable)null);
		}
		else {
			ReportManager reports = (ReportManager)startup.manager;
			ReportManager.flushCachedReports(reports);
			reports.sender.send(reports.config.executor, null);
			reports.cache.clear(null);
		}

		// Completes with null in both branches, so a chain waiting on this task continues whether
		// or not reports were sent.
		return Tasks.forResult(null);
	}

	public void hideView(View view){
		// The view is hidden only while it has a parent, but the controller gets apply(0) even for
		// a detached view.
		if (view.getParent() != null) {
			view.setVisibility(View.GONE);
		}
		Controller controller = (Controller)this.target;
		controller.apply(0);
	}

	@Override
	public void onFailure(Exception e){
		((CountDownLatch)this.target).countDown();
	}

	public Resolver resolveSecond(int id){
		return null;
	}

	public Resolver resolveFirst(int id){
		return null;
	}

	/**
	 * The request id is ignored; every completion forwards the same no-argument call.
	 */
	@Override
	public void onComplete(long requestId){
		((CompletionCallback)this.target).onComplete();
	}

	@Override
	public void onEvent(String id, Bundle bundle){
		Breadcrumbs breadcrumbs = (Breadcrumbs)this.target;
		// With no receiver set, the event is dropped silently.
		if (breadcrumbs != null) {
			try {
				// Stored as the "$A$:" prefix followed by the JSON from toJsonEvent.
				String event = "$A$:" + toJsonEvent(id, bundle);
				BreadcrumbSession session = breadcrumbs.session;
				long now = System.currentTimeMillis();
				// The timestamp is milliseconds since the session started, and the write runs on
				// the session writer's executor, not the caller's thread.
				long elapsed = now - session.startTime;
				session.writer.executor.execute(new BreadcrumbTask(session, elapsed, event, 0));
			} catch (JSONException e) {
				// A value JSON cannot hold drops only this event; the exception itself is not
				// logged.
				Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
			}
		}
	}

	public boolean handleResult(int action, int flags, Bundle arguments){
		return false;
	}

	@Override
	public void onTaskFinished(Task task){
		Exception error = task.getException();
		// The exception is checked before cancellation, so a failed task completes with the mapped
		// error, a cancelled one without error completes empty, and only a successful one passes
		// its result on.
		if (error == null) {
			if (((CompletedTask)task).cancelled) {
				((TaskCompleter)target).completeEmpty(null);
				return;
			}
			((TaskCompleter)target).complete(task.getResult());
			return;
		}
		((TaskCompleter)target).complete(ErrorMapper.wrapError(error));
	}

	public void handleUncaughtException(ExceptionInfo info, Thread th, Throwable ex){
		ReportManager rep = (ReportManager)this.target;
		// Holding the report manager's lock for the whole handling means uncaught exceptions from
		// several threads are processed one at a time, each waiting for its own report task.
		synchronized(rep){
			String tag = "Handling uncaught exception ";
			StringBuilder message = new StringBuilder();
			StringBuilder sbuilder = message.append(tag);
			sbuilder.append("\"").append(ex).append("\"");
			String name = th.getName();
			String info_s = message.append(" from thread ").append(name).toString();
			String tag_ = "FirebaseCrashlytics";
			if (Log.isLoggable(tag_, 3)) {
				Log.d(tag_, info_s, (Throwable) null);
			}

			long now = System.currentTimeMillis();
			// The crash time is taken before the task is queued, so it reflects when the exception
			// was handled rather than when the task runs.
			CompletedTask report = rep.config.executor.submit(new ReportTask(rep, now, ex, th, info));

			try {
				// Blocks until settings arrive; a timeout or other exception is logged instead of
				// rethrown, so handling returns normally.
				ReportWaiter.awaitSettings(report);
			} catch (TimeoutException e) {
				String msg = "Cannot send reports. Timed out while fetching settings.";
				Log.e("FirebaseCrashlytics", msg, (Throwable)null);
			} catch (Exception e) {
				Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
			}

		}
	}

	public void logWithLevel(int level, String message, List args, boolean monitored, boolean direct){
		mn sink;
		BaseHolder holder = (Session)this.target;
		ServiceState log = ((Services)holder.owner).state;
		Services.ensureLoaded(log);

		// level is 1-based: 1 debug, 2 error, 4 verbose, 5 warning, 3 or any other value info. For
		// 2 and 5, monitored picks the monitor sink first, otherwise direct picks the plain sink
		// and its absence the service sink; for example level 5 with both flags false gives
		// serviceWarning.
		switch(level - 1) {
			case 0:
				sink = log.debug;
				break;
			case 1:
				if (!monitored) {
					if (direct) {
						sink = log.error;
					} else {
						sink = log.serviceError;
					}
				} else {
					sink = log.errorMonitor;
				}
				break;
			case 2:
			default:
				sink = log.info;
				break;
			case 3:
				sink = log.verbose;
				break;
			case 4:
				if (!monitored) {
					if (direct) {
						sink = log.warning;
					} else {
						sink = log.serviceWarning;
					}
				} else {
					sink = log.warningMonitor;
				}
		}

		// The argument count picks which sink method is called; more than three falls back to the
		// message-only call and the arguments are dropped.
		switch(args.size()) {
			case 0:
				sink.e(message);
				break;
			case 1:
				sink.f(args.get(0), message);
				break;
			case 2:
				sink.g(args.get(0), args.get(1), message);
				break;
			case 3:
				// The three-argument call takes the message first, unlike the one- and
				// two-argument calls.
				sink.h(message, args.get(0), args.get(1), args.get(2));
				break;
			default:
				sink.e(message);
		}
	}

	/**
	 * Maps a status number to a consent source and stores it for the type, replacing any earlier
	 * entry; -20 and 0 both give API, and an unlisted value such as 15 gives UNSET.
	 */
	public void mapStatus(ConsentType consentType, int status){
		ConsentValue consentValue;

		switch (status) {
			case -30:
				consentValue = ConsentValue.TCF;
				break;
			case -20:
				consentValue = ConsentValue.API;
				break;
			case -10:
				consentValue = ConsentValue.MANIFEST;
				break;
			case 0:
				consentValue = ConsentValue.API;
				break;
			case 30:
				consentValue = ConsentValue.INITIALIZATION;
				break;
			default:
				consentValue = ConsentValue.UNSET;
		}

		((EnumMap)this.target).put(consentType, consentValue);
	}

	@Override
	public String toString(){
		// Kind 8 prints a fixed leading character, then one code per ConsentType in declaration
		// order, using UNSET's code for types with no entry; other kinds use Object's default.
		switch(kind){
			case 8:
				StringBuilder sb = new StringBuilder();
				sb.appendCodePoint(49);
				ConsentType[] types = ConsentType.values();
				for (ConsentType consent : types) {
					ConsentValue consentValue = (ConsentValue) ((EnumMap)target).get(consent);
					if (consentValue == null) {
						consentValue = ConsentValue.UNSET;
					}
					sb.append(consentValue.code);
				}
				return sb.toString();
			default:
				return super.toString();
		}

	}

	/**
	 * Stores the value as given, replacing any earlier entry for the type, with none of
	 * mapStatus's mapping.
	 */
	public void putEntry(ConsentType consentType, ConsentValue consentValue) {
		((EnumMap)this.target).put(consentType, consentValue);
	}

	@Override
	public void q(Object result){
		// The success event and the initialized flag are both recorded only when the boolean
		// setting under qg.n9 is true.
		SignalState state = (SignalState)this.target;
		InitResult initResult = (InitResult)result;
		Logger.info("Initialized webview successfully for SDKCore.");
		Object enabled = AdConfig.instance.settings.get(qg.n9);

		if ((Boolean)enabled) {
			Pair<String, String> data1 = new Pair<String, String>("se", "query_g");
			Pair<String, String> data2 = new Pair<String, String>("ad_format", "BANNER");
			Pair<String, String> data3 = new Pair<String, String>("rtype", Integer.toString(6));
			Pair<String, String> data4 = new Pair<String, String>("scar", "true");
			Pair<String, String> data5 = new Pair<String, String>("sgi_rn", Integer.toString(state.attemptCounter.get()));
			AdUtils.reportEvent(state.adContext, "sgs", data1, data2, data3, data4, data5);
			// Once set, x stops scheduling restarts.
			state.initialized.set(true);
		}
	}

	@Override
	public void x(Throwable throwable){
		// Every failure is logged and reported with the throwable's message before the retry
		// decision.
		Sdk sdk = Sdk.instance;
		sdk.logger.error("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
		SignalState state = (SignalState)this.target;
		Pair<String, String> data1 = new Pair<String, String>("sgf_reason", throwable.getMessage());
		Pair<String, String> data2 = new Pair<String, String>("se", "query_g");
		Pair<String, String> data3 = new Pair<String, String>("ad_format", "BANNER");
		Pair<String, String> data4 = new Pair<String, String>("rtype", Integer.toString(6));
		Pair<String, String> data5 = new Pair<String, String>("scar", "true");
		Pair<String, String> data6 = new Pair<String, String>("sgi_rn", Integer.toString(state.attemptCounter.get()));
		AdUtils.reportEvent(state.adContext, "sgf", data1, data2, data3, data4, data5, data6);
		Logger.error("Failed to initialize webview for loading SDKCore. ", throwable);
		AdConfig config = AdConfig.instance;
		Object enabled = config.settings.get(qg.n9);

		// Retries only while the same setting is on and no success is recorded; getAndIncrement
		// counts this attempt, so with a limit of 3 the failures returning 0, 1 and 2 restart and
		// the fourth stops.
		if ((Boolean)enabled && !state.initialized.get()) {
			int attempt = state.attemptCounter.getAndIncrement();
			Object maxAttempts = config.settings.get(qg.o9);
			if (attempt < ((Integer)maxAttempts).intValue()) {
				state.restartWebView();
			}
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, so checked throwables pass without
		// a throws clause; the return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
