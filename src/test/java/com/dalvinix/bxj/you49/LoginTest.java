/*
 * Drives SDK.login with login handle 11 and logout handle 12, and reads the JSON that reaches Lua.
 * Login before init answers does nothing. The default route and route "92" both deliver the RH
 * account. An empty uid also calls the logout handle. A refused or unreachable login delivers
 * "null" fields. On route "92", XmwMatrix's account-switch callback calls the logout handle.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.calribex.control.XmwMatrix;
import com.calribex.inface.XmwIDispatcherCallback;
import com.dordavex.rh.config.WebApi;

import game.SDK;

import java.lang.reflect.Field;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rhserver.RhServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void setUp() throws Exception {
		Game.prepare();
	}

	@Test
	public void loginBeforeInitHasAnsweredDoesNothing() throws Exception {
		// With the server down, init never answers, and a login at that point must reach neither
		// handle.
		RhServer.stop();
		Game.start();
		SDK.login(11, 12);
		// 300 ms is enough time for a loopback request that nothing waits on.
		Game.settle(300);
		assertEquals("[]", Game.lua().toString());
	}

	@Test
	public void channelLoginReachesLuaWithTheRhAccount() throws Exception {
		AppActivity activity = Game.started();
		// On the default route, the userName is "sj" plus this device id, while the uid comes from
		// the RH server and not from the device.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("864049000000049");
		JSONObject login = login();
		assertEquals(WebApi.RH_UID, login.getString("uid"));
		assertNotEquals("864049000000049", login.getString("uid"));
		assertEquals("sj864049000000049", login.getString("userName"));
		// The token and the sign are both 32 characters long.
		assertEquals(32, login.getString("token").length());
		assertEquals(32, login.getString("sign").length());
		assertTrue(Game.lua().contains("release 11"));
		// A normal login releases the login handle and leaves the logout handle uncalled.
		assertFalse(Game.lua().contains("call 12 "));
	}

	@Test
	public void xmwLoginReachesLuaWithTheRhAccount() throws Exception {
		RhServer.route = "92";
		Game.started();
		JSONObject login = login();
		assertEquals(WebApi.RH_UID, login.getString("uid"));
		assertEquals("rh" + WebApi.RH_UID, login.getString("userName"));
		assertEquals(32, login.getString("token").length());
		assertFalse(Game.lua().contains("call 12 "));
	}

	@Test
	public void anEmptyRhUidIsAnAccountSwitch() throws Exception {
		Game.started();
		// With default settings and no device id set, the uid is empty. Lua then also hears logout
		// handle 12.
		assertEquals("", login().getString("uid"));
		Game.await(() -> Game.lua().contains("call 12 "));
	}

	@Test
	public void refusedOrUnreachableLoginReachesLuaWithoutAnAccount() throws Exception {
		Game.started();
		// The login is refused after init has already succeeded, so only the login step fails and
		// the uid becomes the string "null".
		RhServer.login = "false";
		assertEquals("null", login().getString("uid"));

		Game.prepare();
		Game.started();
		// Stopping the server after init makes only the login request fail, with uid and token
		// both "null".
		RhServer.stop();
		JSONObject login = login();
		assertEquals("null", login.getString("uid"));
		assertEquals("null", login.getString("token"));
	}

	@Test
	public void xmwAccountSwitchCallsTheLogoutHandle() throws Exception {
		RhServer.route = "92";
		Game.started();
		login();
		// The private changeUser field holds the callback that the game registered through
		// setChangeUserCallBack. Calling it acts out an account switch made in the XMW screens.
		Field changeUser = XmwMatrix.class.getDeclaredField("changeUser");
		changeUser.setAccessible(true);
		((XmwIDispatcherCallback) changeUser.get(XmwMatrix.getInstance())).onFinished(0, "");
		Game.settle(0);
		assertTrue(Game.lua().contains("call 12 "));
	}

	/** Logs in with the handles 11 (login) and 12 (logout); gives the JSON that reached Lua. */
	private static JSONObject login() throws Exception {
		SDK.login(11, 12);
		// This waits for the first Lua call on handle 11. The JSON follows the "call 11 " prefix.
		Game.await(() -> Game.lua().stream().anyMatch(m -> m.startsWith("call 11 ")));
		// ShadowLog is cleared neither here nor in Game.prepare, so a test that logs in twice
		// reads the JSON of its first login.
		String call = Game.lua().stream().filter(m -> m.startsWith("call 11 ")).findFirst().get();
		return new JSONObject(call.substring("call 11 ".length()));
	}
}
