/*
 * Clears MobSDK's static context, starts the game, then calls MyShare.init and the share methods
 * from their own threads. Platform.share only succeeds once init has set that context. Each test
 * reads the "ShareSDK" log lines and the Lua entries. With the key and secret, all three platforms
 * share and answer Lua. Without the secret, sharing fails and Lua hears nothing.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordavex.rh.config.WebApi;
import com.mob.MobSDK;

import java.lang.reflect.Field;
import java.util.Arrays;

import myshare.MyShare;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private static final String SHARE = "{\"text\":\"来玩\",\"draw_params\":\"uid=7&w=100\","
			+ "\"site_name\":\"you49\",\"site_url\":\"http://game.example/\",\"title\":\"you49\","
			+ "\"title_url\":\"http://game.example/t\",\"image_url\":\"";

	@Before
	public void setUp() throws Exception {
		Game.prepare();
		// The context is static, and Platform.share checks it, so an init left over from another
		// test would make the failure case pass as a success.
		Field context = MobSDK.class.getDeclaredField("context");
		context.setAccessible(true);
		context.set(null, null);
		Game.started();
	}

	@Test
	public void eachPlatformSharesTheServersImageAndAnswersLua() throws Exception {
		MyShare.init("{\"sharesdk_app_key\":\"k\",\"sharesdk_app_secret\":\"s\"}");
		// Init with both key and secret sets MobSDK's context to AppActivity.context.
		assertEquals(AppActivity.context, MobSDK.getContext());
		// The shared image is image_url with ".png?" and draw_params added: SERVER +
		// "/share/image" becomes SERVER + "/share/image.png?uid=7&w=100".
		String image = "imageUrl=" + WebApi.SERVER + "/share/image.png?uid=7&w=100";

		onGlThread(() -> MyShare.shareWX(61, SHARE + WebApi.SERVER + "/share/image\"}"));
		onGlThread(() -> MyShare.shareQQZone(62, SHARE + WebApi.SERVER + "/share/image\"}"));
		onGlThread(() -> MyShare.shareWeibo(63, SHARE + WebApi.SERVER + "/share/image\"}"));
		Game.settle(0);

		String[] shared = Game.messages("ShareSDK").toArray(new String[0]);
		// WechatMoments carries no site fields, while QZone gets siteUrl and SinaWeibo gets site.
		assertTrue(shared[0], shared[0].startsWith("WechatMoments ") && shared[0].contains(image));
		assertFalse(shared[0], shared[0].contains("site"));
		assertTrue(shared[1], shared[1].startsWith("QZone ") && shared[1].contains(image)
				&& shared[1].contains("siteUrl=http://game.example/"));
		assertTrue(shared[2], shared[2].startsWith("SinaWeibo ") && shared[2].contains(image)
				&& shared[2].contains("site=you49"));
		// Each share handle gets one call with an empty value and then a release, in the order the
		// shares were made.
		assertEquals(Arrays.asList("call 61 ", "release 61", "call 62 ", "release 62", "call 63 ",
				"release 63"), Game.lua());
	}

	@Test
	public void withoutInitTheShareFailsAndLuaHearsNothing() throws Exception {
		// Without sharesdk_app_secret, init leaves the context null, so share goes to onError and
		// logs one onShareError line.
		MyShare.init("{\"sharesdk_app_key\":\"k\"}");
		onGlThread(() -> MyShare.shareWX(61, SHARE + WebApi.SERVER + "/share/image\"}"));
		Game.settle(0);
		assertEquals(1, Game.messages("onShareError").size());
		assertTrue(Game.lua().isEmpty());
	}

	/** Lua calls MyShare on the GL thread, not the UI thread. */
	private static void onGlThread(Runnable call) throws InterruptedException {
		// The join lets each share finish before the next one starts and before Game.settle runs
		// the main looper.
		Thread gl = new Thread(call);
		gl.start();
		gl.join();
	}
}
