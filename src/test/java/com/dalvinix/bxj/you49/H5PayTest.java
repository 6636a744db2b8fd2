/*
 * Opens H5PayActivity with "url" and "cookie" extras and checks how it ends. A valid URL loads in
 * a WebView with JavaScript on, its cookie set and an H5WebViewClient. A bad URL or missing extras
 * finish it at once. Back with no history ends it with the cancel result and wakes whoever waits
 * on PayTask.lock. With history, back finishes only after a load error, with the network-error
 * result. The outcome is read from the static PayResultBuilder.result.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.H5WebViewClient;
import com.alipay.sdk.app.PayResultBuilder;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5PayTest {
	private static final String URL = "https://pay.example/h5?order=RH49";

	@Test
	public void aPayUrlOpensInAWebViewWithItsCookie() {
		H5PayActivity page = open(new Intent().putExtra("url", URL).putExtra("cookie", "sid=49"));
		WebView web = webView(page);
		assertFalse(page.isFinishing());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());
		// The cookie extra is stored for the page's URL, so reading it back for that URL gives
		// "sid=49".
		assertEquals("sid=49", CookieManager.getInstance().getCookie(URL));
		assertTrue(shadowOf(web).getWebViewClient() instanceof H5WebViewClient);
	}

	@Test
	public void anInvalidUrlOrNoExtrasFinishAtOnce() {
		// An ftp URL counts as invalid here.
		assertTrue(open(new Intent().putExtra("url", "ftp://pay.example/h5")).isFinishing());
		assertTrue(open(new Intent()).isFinishing());
	}

	@Test
	public void backWithoutHistoryCancelsAndWakesThePayment() throws Exception {
		H5PayActivity page = open(new Intent().putExtra("url", URL));
		// This thread waits on PayTask.lock as a paying thread would. The test passes only if the
		// back press notifies that lock.
		Thread payment = new Thread(() -> {
			synchronized (PayTask.lock) {
				try {
					PayTask.lock.wait();
				} catch (InterruptedException e) {
				}
			}
		});
		payment.start();
		// Spinning until the thread is WAITING ensures the notify cannot arrive before the wait.
		// Otherwise the thread would block for good.
		while (payment.getState() != Thread.State.WAITING) {
			Thread.sleep(5);
		}
		page.onBackPressed();
		// The join is bounded so that a missing notify fails the assertFalse instead of hanging
		// the test.
		payment.join(5000);
		assertFalse(payment.isAlive());
		assertTrue(page.isFinishing());
		assertEquals("resultStatus=6001;memo=用户中途取消;result=", PayResultBuilder.result);
	}

	@Test
	public void backWithHistoryClosesOnlyAfterALoadError() {
		H5PayActivity page = open(new Intent().putExtra("url", URL));
		WebView web = webView(page);
		shadowOf(web).setCanGoBack(true);
		// The result is a static, so it is cleared to stop a value left by another test from
		// satisfying the last assert.
		PayResultBuilder.result = null;
		// With history, back is spent on the WebView and the page stays open.
		page.onBackPressed();
		assertFalse(page.isFinishing());

		// Error code -2 with a host-lookup message marks the load as failed, and after that back
		// closes the page with result 6002.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", URL);
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals("resultStatus=6002;memo=网络连接出错;result=", PayResultBuilder.result);
	}

	private static H5PayActivity open(Intent intent) {
		return Robolectric.buildActivity(H5PayActivity.class, intent).setup().get();
	}

	private static WebView webView(H5PayActivity page) {
		// This relies on the WebView being the first child of the content frame.
		return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
	}
}
