/*
 * Shows a payment page in a WebView built from the intent's "url" and "cookie" extras, and wakes a
 * pay task waiting on PayTask.lock when it closes. Back presses set the static
 * PayResultBuilder.result before finishing: a network-error result when H5WebViewClient recorded a
 * load error, or the default result when the page has no history.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.util.WebViewUtil;

public class H5PayActivity extends Activity {
  private WebView           webView;

  private WebViewClient     webViewClient;

  /**
   * call system method. used to init. 
   * */
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );

    String url;
    String cookie;
    try {
      Bundle bundle = getIntent().getExtras();
      url = bundle.getString( "url" );
      // For an invalid url, the activity finishes before any view is made, so webView stays null.
      if ( !WebViewUtil.isValidUrl( url ) ) {
        finish();
        return;
      }

      cookie = bundle.getString( "cookie" );
    }
    catch ( Exception e ) {
      // A null extras bundle fails at getString and ends up here.
      finish();
      return;
    }

    super.requestWindowFeature( Window.FEATURE_NO_TITLE );

    webView = WebViewUtil.createWebView( this, url, cookie );

    webViewClient = new H5WebViewClient( this );
    webView.setWebViewClient( webViewClient );
  }

  /**
   * User has pressed BACK. While the page has history, the activity only closes after a load error.
   * */
  public void onBackPressed() {
    // With history and no recorded error, back is ignored and the page stays open.
    if ( webView.canGoBack() ) {
      if ( ( (H5WebViewClient) webViewClient ).hasError ) {
        ResultStatus resultStatus = ResultStatus.fromCode( ResultStatus.NETWORK_ERROR.code );
        String payResult = PayResultBuilder.build( resultStatus.code, resultStatus.message, "" );

        // The result is set before finish() so it is in place when the waiter is notified.
        PayResultBuilder.result = payResult;

        finish();
      }
    }
    else {
      PayResultBuilder.result = PayResultBuilder.build();

      finish();
    }
  }

  /**
   * Wakes the waiting pay task before closing.
   * */
  public void finish() {
    notifyPayWaiter();

    super.finish();
  }

  public void notifyPayWaiter() {
    synchronized ( PayTask.lock ) {
      try {
        // notify wakes at most one thread waiting on the lock.
        PayTask.lock.notify();
      }
      catch ( Exception e ) {

      }
    }
  }

  /**
   * call system method.
   * */
  public void onConfigurationChanged( Configuration newConfig ) {
    super.onConfigurationChanged( newConfig );
  }

  protected void onDestroy() {
    super.onDestroy();

    // Needed because onCreate can finish early without creating the WebView.
    if( webView != null ) {
        webView.removeAllViews();
        try {
          webView.destroy();
        } catch ( Throwable e ) {

        }
        webView = null;
    }
  }
}
