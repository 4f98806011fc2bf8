/*
 * Shows an HTML page bundled in the app assets inside a WebView, under a toolbar titled from the
 * launching intent's "title" extra. onCreate checks the three required views one by one, keeps
 * them in an InfoViewHolder in the public binding field, and then configures the WebView. The
 * WebView gets the theme surface colour, JavaScript and file-URL access, no zoom and optional
 * pre-raster, and is handed to NativeLib.m4 before the page is loaded. onDestroy depends on
 * binding having been set there to detach and destroy the WebView.
 */
package de.midario.derivative_calculator;

import android.content.res.TypedArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.callbacks.BaseActivity;
import app.callbacks.FormulaUtils;
import app.callbacks.InfoPageBridge;
import app.callbacks.LocalAssetWebViewClient;

import support.InfoViewHolder;

public class InfoActivity extends BaseActivity
{
   /**
    * Assigned only once every required view is found; onDestroy dereferences it.
    */
   public InfoViewHolder binding;
   /**
    * Stores the result of FormulaUtils.isWebViewOptimized(), which also decides whether offscreen
    * pre-raster is enabled.
    */
   public boolean offscreenPreRaster;

   @android.annotation.SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
   @Override
   public final void onCreate( final android.os.Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );  // Стандартное поведение
      // Инициализация вью(и)
      final View view = getLayoutInflater().inflate( de.midario.derivative_calculator.R.layout.info, null, false );
      // Поиск обязательных вью; при отсутствии какой-либо из них выбрасывается исключение
      int missingViewId = de.midario.derivative_calculator.R.id.info_progress_indicator;
      // Same lookup chain as the other screens: missingViewId is updated before each lookup so the
      // final throw names the missing view.
      final CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById( view, R.id.info_progress_indicator );
      if( progressIndicator != null )
      {
         missingViewId = de.midario.derivative_calculator.R.id.info_toolbar;
         final MaterialToolbar infoToolbar = (MaterialToolbar) ViewBindings.findChildViewById( view, R.id.info_toolbar );
         if( infoToolbar != null )
         {
            missingViewId = de.midario.derivative_calculator.R.id.info_web_view;
            final WebView infoWebView = (WebView) ViewBindings.findChildViewById( view, R.id.info_web_view );
            if( infoWebView != null )
            {
               final LinearLayout root = (LinearLayout) view;
               binding = new InfoViewHolder( root, progressIndicator, infoToolbar, infoWebView );
               setContentView( root );  // Установка корневой вью окна

               final MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
               // Uses the "title" extra that start puts into the intent.
               toolbar.setTitle(getIntent().getStringExtra( "title" ));
               toolbar.setNavigationOnClickListener(v -> finish());
               final android.webkit.WebView webView = (WebView) binding.webView;
               // Цвет фона берётся из атрибута colorSurface текущей темы
               final TypedArray attributes = obtainStyledAttributes( new int[]{ R.attr.colorSurface } );
               // getColor falls back to 0, which is fully transparent, when the theme lacks
               // colorSurface. recycle returns the TypedArray once the colour has been read.
               final int surfaceColor = attributes.getColor( 0, 0 );
               attributes.recycle();
               webView.setBackgroundColor( surfaceColor );
               final android.webkit.WebSettings webSettings = webView.getSettings();  // Получение настроек, необходимое для применения настроек
               webSettings.setAllowFileAccessFromFileURLs( true );  // Разрешение JavaScript из file-URL обращаться к другим file-URL
               webSettings.setJavaScriptEnabled( true );  // Разрешение на выполнение кода JavaScript
               webSettings.setSupportZoom( false );  // Запрет масштабирования
               // The assignment inside the condition both stores the flag in the field and decides
               // whether pre-raster is switched on.
               if( offscreenPreRaster = FormulaUtils.isWebViewOptimized() )
               {
                  webSettings.setOffscreenPreRaster( true );  // Включение предрастровой графики
               }

               // Установка веб-клиентов для webView
               webView.setWebViewClient( new LocalAssetWebViewClient( this, false ) );
               // One LocalAssetWebViewClient (false) is installed directly; a second one (true)
               // goes to m4 together with a bridge registered under the name InfoActivityJs and a
               // null fourth argument.
               NativeLib.m4( webView, new InfoPageBridge( this, "InfoActivityJs" ), new LocalAssetWebViewClient( this, true ), null );
               webView.loadUrl( "file:///android_asset/info/info.html" );  // Загрузка веб-страницы с информацией
               return;
            }
         }
      }
      throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( missingViewId ) ) );
   }

   @Override
   public final void onDestroy()
   {
      // super.onDestroy runs first. The WebView is then removed from its parent and emptied before
      // destroy, so it is no longer attached to the window when it is destroyed.
      super.onDestroy();  // Сначала стандартное поведение, а затем своё
      final android.webkit.WebView webView = (WebView) binding.webView;
      ((android.view.ViewGroup) webView.getParent()).removeView( webView );  // Отсоединение WebView от окна
      webView.removeAllViews();  // Удаление дочерних вью
      webView.destroy();  // Уничтожение WebView
   }

   @Override
   public final boolean onOptionsItemSelected( final android.view.MenuItem item )
   {
      if( item.getItemId() == android.R.id.home )
      {
         finish();
         return true;
      }
      else
      {
         return super.onOptionsItemSelected( item );
      }
   }

   /**
    * Builds an explicit intent for InfoActivity carrying the title and a page resource id as
    * extras, and starts it from the given context.
    */
   public static void start( final int pageResId, final android.content.Context context, final String title )
   {
      context.startActivity(
         new android.content.Intent( context, InfoActivity.class ).
         putExtra( "title"       , title   ).
         putExtra( "page_res_id", pageResId )
      );
   }
}
