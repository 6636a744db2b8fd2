/*
 * Checks pay URLs and builds the WebView that shows them, with any cookie set before loading.
 */
package com.alipay.sdk.util;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class WebViewUtil {
	/** An http or https URL. */
	public static boolean isValidUrl(String url) {
		return url != null && url.matches("(?i)https?://[^\\s/?#]+\\S*");
	}

	/** A WebView with JavaScript on that loads url with the cookie, set as the activity's content. */
	public static WebView createWebView(Activity activity, String url, String cookie) {
		WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		if (cookie != null) {
			// The cookie is set before loadUrl so the first request already carries it.
			CookieManager.getInstance().setCookie(url, cookie);
		}
		webView.loadUrl(url);
		activity.setContentView(webView);
		return webView;
	}
}
