/*
 * Shows whether a donation succeeded, based on the URI the activity was opened with. The query
 * parameters id, p and h are passed with the default shared preferences to NativeLib.m9, and its
 * boolean result chooses between an animated success message and a failure message that is also
 * logged. Before any of that, the layout is inflated by hand and each required child view is
 * looked up in turn. If one is absent, onCreate throws rather than showing a partial screen.
 */
package de.midario.derivative_calculator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.callbacks.BaseActivity;
import app.callbacks.FormulaUtils;

import preferences.PreferenceNames;

public class DonationActivity extends BaseActivity
{
   @Override
   public final void onCreate( final android.os.Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );  // Стандартное поведение
      // Inherited flag from BaseActivity; OutputActivity sets it too, InfoActivity does not.
      needsConsent = true;
      // Инициализация вью(и)
      final View view = getLayoutInflater().inflate( de.midario.derivative_calculator.R.layout.donation, null, false );
      // Поиск обязательных вью; при отсутствии какой-либо из них выбрасывается исключение
      int missingViewId = de.midario.derivative_calculator.R.id.donation_headline;
      // missingViewId is advanced before each lookup, so when a lookup returns null and control
      // falls through to the throw, it names exactly the view that was not found.
      final TextView headlineView = (TextView) ViewBindings.findChildViewById( view, R.id.donation_headline );
      if( headlineView != null )
      {
         missingViewId = de.midario.derivative_calculator.R.id.donation_icon;
         final TextView iconView = (TextView) ViewBindings.findChildViewById( view, R.id.donation_icon );
         if( iconView != null )
         {
            missingViewId = de.midario.derivative_calculator.R.id.donation_text;
            final TextView textView = (TextView) ViewBindings.findChildViewById( view, R.id.donation_text );
            if( textView != null )
            {
               missingViewId = de.midario.derivative_calculator.R.id.donation_toolbar;
               final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById( view, R.id.donation_toolbar );
               if( toolbar != null )
               {
                  // Runs only after all four views were found; the cast requires the layout root
                  // to be a LinearLayout.
                  setContentView( (LinearLayout) view );  // Установка корневой вью окна
                  // Toolbar navigation and the home menu item both just finish the activity.
                  toolbar.setNavigationOnClickListener(v -> finish());

                  final android.content.Intent intent = getIntent();  // Получение интента, с которым была запущена текущая активность
                  // With no URI all three parameters stay null, which leads to the failure branch.
                  final android.net.Uri data = intent.getData();  // Получение URI

                  // Получение значений параметров
                  final String id          = ( data == null ) ? null : data.getQueryParameter( "id" );
                  // getQueryParameter yields null for an absent key. Short-circuit evaluation
                  // calls m9 only when id and hash are both present, while a null paymentData is
                  // passed through as is.
                  final String paymentData = ( data == null ) ? null : data.getQueryParameter( "p"  );
                  final String hash        = ( data == null ) ? null : data.getQueryParameter( "h"  );

                  // Проверка значений и вывод сообщения
                  if( ( id != null ) && ( hash != null ) && NativeLib.m9( getSharedPreferences( PreferenceNames.getDefaultSharedPreferencesName( this ), MODE_PRIVATE ), id, paymentData, hash ) )
                  {
                     // Success: one animation runs on the icon, and a single shared Animation
                     // instance is started on headline and text so both move in step; a "donated"
                     // event is recorded.
                     iconView.setText( "\u2764\uFE0F" );
                     headlineView.setText( R.string.donation_success_headline );
                     textView.setText( R.string.donation_success_text );
                     iconView.startAnimation( android.view.animation.AnimationUtils.loadAnimation( this, R.anim.donation_icon ) );
                     final android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation( this, R.anim.donation_title_and_text );
                     headlineView.startAnimation( animation );
                     textView.startAnimation( animation );
                     FormulaUtils.logEvent( this, "donated", null );
                  }
                  else
                  {
                     // Failure: the developer contact string is inserted into the failure text,
                     // and the three raw values are logged through toQuotedString so that missing
                     // ones still show up.
                     iconView.setText( "\u274C" );
                     headlineView.setText( R.string.donation_failed_headline );
                     textView.setText( FormulaUtils.formatMessage( getString( R.string.donation_failed_text ), getString( R.string.developer_contact ) ) );
                     FormulaUtils.logError( this, FormulaUtils.formatMessage( "invalid donation, txnId: {0}, paymentData: {1}, hash: {2}", FormulaUtils.toQuotedString( id ), FormulaUtils.toQuotedString( paymentData ), FormulaUtils.toQuotedString( hash ) ), null );
                  }
                  // Returning here skips the throw, which is reached only after a failed lookup.
                  return;
               }
            }
         }
      }
      // getResourceName turns the remembered id into its resource name for the message.
      throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( missingViewId ) ) );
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
}
