/*
 * Records on the pay page's WebView client whether any page load reported an error. Nothing here
 * clears the public flag once it is set.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The pay page's client: remembers that a page failed to load, for H5PayActivity's Back. */
public class H5WebViewClient extends WebViewClient {
	public boolean hasError;

	public H5WebViewClient(Activity activity) {
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		hasError = true;
	}
}
