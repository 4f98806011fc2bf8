/*
 * Hosts the result page: onCreate checks five required views, takes the parameters string from the
 * intent or saved state into a ParametersViewModel, and sets up a WebView that loads the URL from
 * buildUrl. It then starts a one-second Timer task and, when allowed, requests in-app review data.
 * Load state lives in pageLoaded, pageFinished and initialLoad. showErrorDialog stops loading and
 * shows up to three buttons whose actions return through onDialogAction. Back, home and toolbar
 * navigation all exit through handleExit, which may first launch the review flow or an
 * interstitial ad.
 */
package de.midario.derivative_calculator;

import adsclient.AdClientProxy;
import adsclient.ContentCallbackWrapper;

import adslog.AdLog;

import alerts.MessageDialog;
import alerts.MessageDialogParams;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.webkit.WebViewFeature;

import boundary.BoundaryReflection;

import collections.CompactSet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.LoadedInterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.callbacks.AdLoadTask;
import app.callbacks.AutoConfirmChromeClient;
import app.callbacks.BaseActivity;
import common.DialogButtonListener;
import app.callbacks.FormulaUtils;
import app.callbacks.OutputCancelListener;
import app.callbacks.OutputPageBridge;
import app.callbacks.OutputStateTask;
import app.callbacks.OutputUiDelayTask;
import app.callbacks.OutputWebViewClient;
import app.callbacks.ParametersViewModel;
import common.ReviewTaskListener;
import app.callbacks.SubmissionErrorMap;

import compat.MenuCompat28;

import dialogs.MessageDialogBuilder;

import enums.EnumOrdinals;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import menus.AppMenu;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import playcore.PlayLogger;
import playcore.ServiceConnector;
import playcore.ServiceTask;

import review.ReviewFailure;
import review.ReviewRequestCallback;
import review.ReviewResultReceiver;
import review.ReviewService;
import review.ReviewToken;
import review.ReviewTokenImpl;

import reviewerrors.ReviewErrorCodes;

import settingscompat.SettingsAdapter;

import support.ReviewFlowManager;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.Tasks;

import views.OutputViewHolder;

import webviewsupport.NoOpSettingsAdapter;
import webviewsupport.WebViewFeatures;
import webviewsupport.WebViewGlue;

public class OutputActivity extends BaseActivity
{
   // Вывод сообщения об ошибке
   public final void showError( final String title, final String message )
   {
      // Uses only the third (neutral) slot: the Close button with action 2. Because that slot is
      // filled, the dialog is cancelable, and back also triggers action 2 through
      // OutputCancelListener.
      showErrorDialog( title, message, 0, 1, 0, 1, R.string.button_close, 2 );
   }

   public int pendingState;
   /**
    * Read by handleExit; 0 means unset, and in that case the interstitial path is skipped.
    */
   public long lastBackPressTime;
   /**
    * pageLoaded is cleared by showErrorDialog and required by both handleExit and onAdsReady;
    * initialLoad starts true and is cleared by any error dialog.
    */
   public boolean pageFinished, pageLoaded, initialLoad = true;  // Состояние загрузки страницы
   /**
    * Dismissed and set to null at the start of showErrorDialog.
    */
   public MessageDialog dialog;
   /**
    * Run at most once by onAdsReady, and only when the page is loaded; it is cleared right after
    * it runs.
    */
   public AdLoadTask pendingRunnable;

   // Скрытие строки статуса и показ веб-вью
   public final void showWebView()
   {
       ((LinearLayout) binding.status).setVisibility( android.view.View.INVISIBLE );
       ((WebView) binding.webView).setVisibility( android.view.View.VISIBLE );
       ((WebView) binding.webView).post( new OutputStateTask( this, 0 ) );
   }

   public final void setStatusText( final int stringId )  // Соответствующая строка статуса
   {
       ((TextView) binding.statusText).setText( getString( stringId ) );  // Установка строки в соответствующий TextView
   }

   /**
    * Maps error key names to string resource ids; filled once by the static block below when the
    * class is initialised.
    */
   public static final SubmissionErrorMap errorStringIds = new SubmissionErrorMap();
   static
   {
      errorStringIds.put( "both_variables_must_appear_generic", R.string.error_both_variables_must_appear );
      errorStringIds.put( "both_variables_same_generic"       , R.string.error_both_variables_same );
      errorStringIds.put( "could_not_parse_input"             , R.string.error_could_not_parse_input );
      errorStringIds.put( "input_empty"                       , R.string.error_input_empty );
      errorStringIds.put( "input_incomplete"                  , R.string.error_input_incomplete );
      errorStringIds.put( "still_loading"                     , R.string.error_still_loading );
   }

   /**
    * Both anchors force a whole-string match. For example, "net::ERR_NAME_NOT_RESOLVED" matches,
    * while "net::ERR_TIMED_OUT" or the same text with a prefix does not.
    */
   public static final java.util.regex.Pattern networkErrorPattern = java.util.regex.Pattern.compile( "^net::ERR_(INTERNET_DISCONNECTED|MANDATORY_PROXY_CONFIGURATION_FAILED|NAME_NOT_RESOLVED|PROXY_CONNECTION_FAILED|SOCKS_CONNECTION_FAILED)$" );

   // Вывод диалога с сообщением и числом кнопок на выбор для выполнения действий
   public final void showErrorDialog( final String title, final String text, final int button1StringId, final int button1Action, final int button2StringId, final int button2Action, final int button3StringId, final int button3Action )
   {
      // Cleared before the one-shot check, so even a skipped dialog ends the initial-load state.
      initialLoad = false;
      if( dialog != null )  // Если на данный момент выведен диалог
      {
         dialog.dismiss();  // Начать закрытие диалога
         dialog = null;  // Забытие на диалог
      }
      setStatusText( R.string.output_status_error );  // Установка статуса ошибки
      ((WebView) binding.webView).stopLoading();  // Остановка загрузки страницы
      // With pageLoaded false, handleExit skips the review flow and onAdsReady does not run
      // pendingRunnable.
      pageLoaded = false;  // Страница остаётся не загруженой
      // Example: showError passes ids 0, 0 and R.string.button_close with actions 1, 1 and 2. That is one
      // button, and not all actions are 1, so the flag is set and every later error dialog is
      // skipped.
      if( purchased ) return;  // Если окно ошибки уже было показано — закончить выполнение
      // Если кнопка ровно одна и хотя бы одно из действий не равно 1
      if( (  ( ( button1StringId == 0 ) ? 0 : 1 ) +
             ( ( button2StringId == 0 ) ? 0 : 1 ) +
             ( ( button3StringId == 0 ) ? 0 : 1 ) == 1 ) &&
          ! (  ( button1Action == 1   ) &&
               ( button2Action == 1   ) &&
               ( button3Action == 1   )
          )
      )
         purchased = true;  // Дальнейшие окна ошибок не показываются
      // Reached only when no earlier dialog has set the one-shot flag.
      final MessageDialogBuilder builder = new MessageDialogBuilder( this );  // Создание диалога
      final MessageDialogParams alertDialogParams = (MessageDialogParams) builder.params;
      alertDialogParams.title = title;  // Установка заголовка диалога
      // alertDialogParams - контейнер для параметров диалогового окна
      alertDialogParams.message = FormulaUtils.linkifyUrls( this, text );  // Преобразование URL-адресов в гиперссылки
      // The third button doubles as the cancel action, so pressing back behaves like tapping it.
      alertDialogParams.cancelable = button3StringId != 0;  // Возможность закрыть диалог, нажав кнопку «назад»
      // The last DialogButtonListener argument is the slot index: 0, 1 or 2.
      if( button1StringId != 0 )  // Если на диалоге имеется первая кнопка
         builder.setPositiveButton( button1StringId, new DialogButtonListener( this, button1Action, 0 ) );
      if( button2StringId != 0 )  // Если на диалоге имеется вторая кнопка
         builder.setNegativeButton( button2StringId, new DialogButtonListener( this, button2Action, 1 ) );
      if( button3StringId != 0 )  // Если на диалоге имеется третья кнопка
      {
         builder.setNeutralButton( button3StringId, new DialogButtonListener( this, button3Action, 2 ) );
         alertDialogParams.onCancelListener = new OutputCancelListener( this, button3Action );
      }
      // Links in the message are enabled on the dialog that show() returns.
      FormulaUtils.enableDialogLinks( builder.show() );  // Включение активных ссылок
   }

   @Override
   public final void onBackPressed()
   {
      // Back goes through the same exit logic as the toolbar and home item.
      handleExit();
   }

   // Выход из активности; перед ним может быть показан запрос отзыва или межстраничная реклама
   public final void handleExit()
   {
      // showMilestone selects the review path; the interstitial path below is used only when it is
      // false.
      if( Application.showMilestone )
      {
         final ReviewToken info = reviewInfo;
         // Without review info, or before the page has loaded, the activity simply finishes.
         if( info == null )
         {
            finish();
            return;
         }
         if( ! pageLoaded )
         {
            finish();
            return;
         }
         final ReviewFlowManager manager = reviewManager;
         final ReviewTokenImpl token = (ReviewTokenImpl) info;
         final PendingTask reviewFlowTask;
         // A no-op token gives an already-completed task. Otherwise the Play dialog activity is
         // started with the confirmation intent, the current system UI flags and a ResultReceiver
         // that completes the CompletionSource.
         if( token.isNoOp )
            reviewFlowTask = Tasks.forResult( null );
         else
         {
            final Intent intent = new Intent( this, PlayCoreDialogWrapperActivity.class );
            intent.putExtra( "confirmation_intent", token.confirmationIntent );
            intent.putExtra( "window_flags", getWindow().getDecorView().getWindowSystemUiVisibility() );
            final CompletionSource source = new CompletionSource();
            final Handler handler = (Handler) manager.handler;
            intent.putExtra( "result_receiver", new ReviewResultReceiver( handler, source ) );
            startActivity( intent );
            reviewFlowTask = source.task;
         }
         // The activity is not finished here; what happens after the flow completes is left to
         // ReviewTaskListener with kind 0.
         reviewFlowTask.addOnCompleteListener( new ReviewTaskListener( this, 0 ) );
         return;
      }
      if( interstitialAd == null )
      {
         finish();
         return;
      }
      // The ad is shown only if 10 s have passed since lastBackPressTime and 300 s since
      // lastInterstitialTime. Example: with lastBackPressTime 1000000 and now 1012000, 12 s have
      // passed; with lastInterstitialTime 800000 the cooldown ends at 1100000, so the activity
      // finishes without an ad.
      if( ( lastBackPressTime != 0 ) && ( System.currentTimeMillis() >= lastBackPressTime + 10000 ) )
      {
         if( System.currentTimeMillis() < lastInterstitialTime + 300000 )
         {
            finish();
            return;
         }
         final LoadedInterstitialAd ad = interstitialAd;
         final app.callbacks.InterstitialContentCallback contentCallback = new app.callbacks.InterstitialContentCallback( this );
         try
         {
            // The callback is attached only when the ad has a client; a RemoteException is logged
            // and the ad is still shown.
            final AdClientProxy client = ad.client;
            if( client != null )
               client.setContentCallback( new ContentCallbackWrapper( contentCallback ) );
         }
         catch( final RemoteException e )
         {
            AdLog.error( "#007 Could not call remote method.", e );
         }
         interstitialAd.show( this );
         // Clearing the field makes sure the same ad is never shown twice.
         interstitialAd = null;
         return;
      }
      finish();
   }

   public ReviewToken reviewInfo;

   /**
    * Static, so the five-minute cooldown applies across all OutputActivity instances in the
    * process.
    */
   public static long lastInterstitialTime;
   public LoadedInterstitialAd interstitialAd;

   // Вызов при каждом нажатии кнопки
   public final void onDialogAction( final int action )
   {
      // Ordinal 1 finishes the activity. Ordinal 2 recreates it, and onSaveInstanceState then
      // carries the parameters into the new instance. Any other ordinal is ignored.
      switch( EnumOrdinals.ordinal( action ) )
      {
         case 1:
            finish();  // То завершить выполнение активности
            break;
         case 2:
            recreate();
            break;
      }
   }

   /**
    * Created in onCreate and cancelled in onDestroy.
    */
   public Timer timer;

   @android.annotation.SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
   @Override
   public final void onCreate( final android.os.Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );  // Стандартное поведение
      needsConsent = true;
      final View view = getLayoutInflater().inflate( de.midario.derivative_calculator.R.layout.output, null, false );
      // Поиск обязательных вью; при отсутствии какой-либо из них выбрасывается исключение
      int missingViewId = de.midario.derivative_calculator.R.id.output_banner_ad_frame;
      // Same chain as elsewhere: each lookup first records its id in missingViewId for the final
      // throw.
      final FrameLayout bannerAdFrame = (FrameLayout) ViewBindings.findChildViewById( view, R.id.output_banner_ad_frame );
      if( bannerAdFrame != null )
      {
         missingViewId = de.midario.derivative_calculator.R.id.output_status;
         final LinearLayout status = (LinearLayout) ViewBindings.findChildViewById( view, R.id.output_status );
         if( status != null )
         {
            missingViewId = de.midario.derivative_calculator.R.id.output_status_text;
            final TextView statusText = (TextView) ViewBindings.findChildViewById( view, R.id.output_status_text );
            if( statusText != null )
            {
               missingViewId = de.midario.derivative_calculator.R.id.output_toolbar;
               final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById( view, R.id.output_toolbar );
               if( toolbar != null )
               {
                  missingViewId = de.midario.derivative_calculator.R.id.output_web_view;
                  final WebView outputWebView = (WebView) ViewBindings.findChildViewById( view, R.id.output_web_view );
                  if( outputWebView != null )
                  {
                     final LinearLayout root = (LinearLayout) view;
                     binding = new OutputViewHolder( root, bannerAdFrame, status, statusText, toolbar, outputWebView, 2 );
                     setContentView( root );  // Установка корневой вью окна
                     // The toolbar becomes the action bar, so the inflated menu appears in it and
                     // the home id reaches onOptionsItemSelected.
                     setSupportActionBar( (MaterialToolbar) binding.toolbar );

                     // The provider returns the same ViewModel across configuration changes. A
                     // fresh start reads the intent extra; a restore reads the bundle, using ""
                     // when the key is missing.
                     viewModel = new ViewModelProvider( this ).get( ParametersViewModel.class );
                     if( savedInstanceState == null )
                        viewModel.parameters = getIntent().getStringExtra( "parameters" );
                     else
                        viewModel.parameters = savedInstanceState.getString( "parameters", "" );

                     ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(v -> handleExit());
                     setStatusText( R.string.output_status_loading );  // Установка начального статуса
                     final android.webkit.WebView webView = (WebView) binding.webView;
                     // Цвет фона берётся из атрибута colorSurface текущей темы
                     final TypedArray attributes = obtainStyledAttributes( new int[]{ R.attr.colorSurface } );
                     // As in InfoActivity, a missing colorSurface yields 0, which is transparent.
                     final int surfaceColor = attributes.getColor( 0, 0 );
                     attributes.recycle();
                     webView.setBackgroundColor( surfaceColor );
                     final android.webkit.WebSettings webSettings = webView.getSettings();  // Получение настроек, необходимое для применения настроек
                     webSettings.setDomStorageEnabled( true );  // Включение DOM Storage
                     webSettings.setJavaScriptEnabled( true );  // Разрешение на выполнение кода JavaScript
                     webSettings.setSupportZoom( false );  // Запрет масштабирования
                     // Заголовок X-Requested-With разрешается только для собственного сайта
                     if( Build.VERSION.SDK_INT >= 23 && WebViewFeature.isFeatureSupported( "REQUESTED_WITH_HEADER_ALLOW_LIST" ) )
                     {
                        // The allow list holds exactly one origin, built from the website_host
                        // string.
                        final CompactSet allowedOrigins = new CompactSet( 0 );
                        allowedOrigins.add( "https://www." + getString( R.string.website_host ) );
                        // Even when the feature check passed, an unsupported glue throws here.
                        if( ! WebViewFeatures.requestedWithHeaderAllowList.isSupportedByWebView() )
                           throw WebViewFeatures.unsupportedOperation();
                        SettingsAdapter settingsAdapter;
                        try
                        {
                           final WebSettingsBoundaryInterface boundarySettings = (WebSettingsBoundaryInterface) BoundaryReflection.castToSuppLibClass( WebSettingsBoundaryInterface.class,
                              WebViewGlue.holder.converter.convertSettings( webSettings ) );
                           settingsAdapter = new SettingsAdapter( boundarySettings );
                        }
                        catch( final ClassCastException e )
                        {
                           // A ClassCastException is tolerated only on API 30 with the
                           // WebSettingsWrapper class; there a no-op adapter makes the allow-list
                           // call do nothing. Every other case rethrows.
                           if( Build.VERSION.SDK_INT != 30 || ! "android.webkit.WebSettingsWrapper".equals( webSettings.getClass().getCanonicalName() ) )
                              throw e;
                           Log.e( "WebSettingsCompat",
                              "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                              e );
                           settingsAdapter = new NoOpSettingsAdapter( null );
                        }
                        settingsAdapter.setRequestedWithHeaderOriginAllowList( allowedOrigins );
                     }
                     if( offscreenPreRaster = FormulaUtils.isWebViewOptimized() )
                     {
                        webSettings.setOffscreenPreRaster( true );  // Включение предрастровой графики
                     }

                     // Установка веб-клиентов для webView
                     NativeLib.m4( webView, new OutputPageBridge( this, "OutputActivityJs" ), new OutputWebViewClient( this ), new AutoConfirmChromeClient() );
                     // Loads the full WebView URL, the variant that carries the app and analytics
                     // query.
                     webView.loadUrl( buildUrl( true ) );  // Загрузка страницы
                     timer = new Timer();
                     // The first tick comes after 1 s, then one every second, run on the Timer's
                     // own thread.
                     timer.schedule( new OutputUiDelayTask( this ), 1000, 1000 );

                     // Запрос данных для окна отзыва в Google Play
                     if( Application.showMilestone && getIntent().getBooleanExtra( "allow_to_ask_user_for_review", false ) )
                     {
                        // Prefers the application context and falls back to the activity when it
                        // is null.
                        final Context context = getApplicationContext();
                        final ReviewService service = new ReviewService( ( context == null ) ? this : context );
                        reviewManager = new ReviewFlowManager( service );
                        final ReviewService reviewService = (ReviewService) reviewManager.reviewService;
                        final String packageName = reviewService.packageName;
                        final PlayLogger logger = ReviewService.logger;
                        logger.info( "requestInAppReview (%s)", packageName );
                        final ServiceConnector connector = reviewService.connector;
                        final PendingTask reviewInfoTask;
                        // With no connector, a failed task is built locally with code -1. If the
                        // messages map has -1, the text reads "Review Error(-1): " followed by the
                        // message and a reference anchor named from names; otherwise it ends after
                        // the colon.
                        if( connector == null )
                        {
                           final Object[] noArgs = new Object[0];
                           // Level 6 is Log.ERROR.
                           if( Log.isLoggable( "PlayCore", 6 ) )
                              Log.e( "PlayCore", PlayLogger.format( logger.tag, "Play Store app is either not installed or not the official version", noArgs ) );
                           final HashMap errorMessages = ReviewErrorCodes.messages;
                           final Integer errorCode = -1;
                           final String errorText = String.format( Locale.getDefault(), "Review Error(%d): %s", errorCode,
                              errorMessages.containsKey( errorCode )
                                 ? (String) errorMessages.get( errorCode )
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) ReviewErrorCodes.names.get( errorCode ) + ")"
                                 : "" );
                           reviewInfoTask = new PendingTask();
                           reviewInfoTask.setException( new ReviewFailure( new Status( -1, errorText, null, null ) ) );
                        }
                        else
                        {
                           final CompletionSource source = new CompletionSource();
                           // The request runs on the connector's handler; the same
                           // CompletionSource is passed in both source positions.
                           connector.getHandler().post( new ServiceTask( connector, source, source, new ReviewRequestCallback( reviewService, source, source ) ) );
                           reviewInfoTask = source.task;
                        }
                        // Both paths end in one task, so ReviewTaskListener with kind 1 sees
                        // either the locally made failure or the service result.
                        reviewInfoTask.addOnCompleteListener( new ReviewTaskListener( this, 1 ) );
                     }
                     return;
                  }
               }
            }
         }
      }
      throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( missingViewId ) ) );
   }

   /**
    * AppMenu enables dividers directly; other menus use the compat call on API 28 and up, and
    * older versions get no dividers.
    */
   @Override
   public final boolean onCreateOptionsMenu( final android.view.Menu menu )  // Создание меню
   {
      // Включение разделителей между группами пунктов меню
      if( menu instanceof AppMenu )
      {
         ((AppMenu) menu).setGroupDividerEnabled( true );
      }
      else if( android.os.Build.VERSION.SDK_INT >= 28 )
         MenuCompat28.setGroupDividerEnabled( menu );

      getMenuInflater().inflate( de.midario.derivative_calculator.R.menu.output, menu );  // Инфлирование меню
      // Returning true lets the inflated menu be shown.
      return true;
   }

   @Override
   public final void onDestroy()
   {
      super.onDestroy();  // Сначала стандартное поведение. Затем своё
      // Cancelling first stops further timer ticks before the WebView is torn down.
      timer.cancel();
      final android.webkit.WebView webView = (WebView) binding.webView;
      ((android.view.ViewGroup) webView.getParent()).removeView( webView );  // Отсоединение WebView от окна
      webView.removeAllViews();  // Удаление дочерних вью
      webView.destroy();  // Уничтожение WebView
   }

   @Override
   public final boolean onOptionsItemSelected( final android.view.MenuItem item )
   {
      final int itemId = item.getItemId();

      // Home exits through handleExit, like back.
      if( itemId == android.R.id.home )
      {
         handleExit();
         return true;
      }
      else if( itemId == de.midario.derivative_calculator.R.id.output_menu_zoom_out )
      {
         ((WebView) binding.webView).evaluateJavascript( "window.zoomOut&&zoomOut()", null );  // Вызов функции уменьшения масштаба
         // The JavaScript checks that the function exists first, so a page without zoomOut or
         // zoomIn ignores the call.
         return true;
      }
      else if( itemId == de.midario.derivative_calculator.R.id.output_menu_zoom_in  )
      {
         ((WebView) binding.webView).evaluateJavascript( "window.zoomIn&&zoomIn()", null );  // Вызов функции увеличения масштаба
         return true;
      }
      else if( itemId == de.midario.derivative_calculator.R.id.output_menu_share )
      {
         // Shares buildUrl(false): the plain site URL with the parameters fragment, without the
         // app query.
         FormulaUtils.startActivitySafely( this, (LinearLayout) binding.root,  // Запуск активности
            android.content.Intent.createChooser(
               new android.content.Intent( android.content.Intent.ACTION_SEND ).setType( "text/plain" ).
               putExtra( android.content.Intent.EXTRA_TEXT, buildUrl( false ) ),
               null  // Отображение диалогового окна выбора приложения для отправки ссылки
            )
         );
         return true;
      }
      else if( itemId == de.midario.derivative_calculator.R.id.output_menu_open_in_browser )
      {
         FormulaUtils.logEvent( this, "open_in_browser", null );
         // Открытие сайта в браузере
         FormulaUtils.startActivitySafely( this, (LinearLayout) binding.root, new android.content.Intent( android.content.Intent.ACTION_VIEW, android.net.Uri.parse( buildUrl( false ) ) ) );
         return true;
      }
      else
      {
         return super.onOptionsItemSelected( item );
      }
   }

   @Override
   public final void onSaveInstanceState( final android.os.Bundle outState )
   {
      super.onSaveInstanceState( outState );  // Стандартное поведение
      // Saved so that recreate or a process restore loads the same parameters.
      outState.putString( "parameters", viewModel.parameters );
   }

   public final String buildUrl( final boolean asWebViewUrl )
   {
      final String host = "https://www." + getString( R.string.website_host );
      return (
         asWebViewUrl ?
            host                             +
            "/?app=110,"                     +
            NativeLib.m5()                   +
            "&ga="                           +
            (  FormulaUtils.isAnalyticsEnabled(
                  this,
                  FormulaUtils.getConsentRegion( this )
               ) ? "1" : "0"
            ) : host
         ) +
         "#" +
         viewModel.parameters;
   }

   public boolean offscreenPreRaster;
   public OutputViewHolder binding;
   public ParametersViewModel viewModel;
   /**
    * Set only when a review was requested in onCreate; handleExit reads it only when reviewInfo is
    * non-null.
    */
   public ReviewFlowManager reviewManager;

   @Override
   public final void onAdsReady()
   {
      // Only when showMilestone is false: the page is marked finished, and a waiting
      // pendingRunnable runs once if the page is loaded; otherwise it stays queued.
      if( ! Application.showMilestone )
      {
         pageFinished = true;
         if( ( pendingRunnable != null ) && pageLoaded )
         {
            pendingRunnable.run();
            pendingRunnable = null;
         }
      }
   }
}
