/*
 * Checks what SDK.exitGame does on each route. On the default route it ends the game at once: the
 * process kill is recorded and the activity finishes. On route "92" it shows the XmwMatrix dialog,
 * where the negative button calls the stored logout handle and keeps the game running, and the
 * positive button ends it. The last test checks that the three role-data entry points reject JSON
 * that has no serverName.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import game.SDK;

import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import rhserver.RhServer;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Before
	public void setUp() throws Exception {
		Game.prepare();
	}

	@Test
	public void channelExitEndsTheGameAndTheStoredHandlesAnswerOnceEach() {
		AppActivity activity = Game.started();
		// Handles 31 and 32 are stored at this point and answered only later, through
		// sureExitCallback and cancelExitCallback.
		SDK.exitGame(31, 32);
		Game.settle(0);
		// ShadowProcess only records the kill and the test keeps running, so the stored handles
		// can still be driven after the game has "ended".
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(activity.isFinishing());

		// Each handle ends up with one "call N " entry (an empty value) and then one "release N"
		// entry, in the order sure, then cancel.
		SDK.sureExitCallback();
		SDK.cancelExitCallback();
		Game.settle(0);
		assertEquals(Arrays.asList("call 31 ", "release 31", "call 32 ", "release 32"), Game.lua());
	}

	@Test
	public void xmwExitOffersAnAccountSwitchOrTheEnd() throws Exception {
		RhServer.route = "92";
		AppActivity activity = Game.started();
		SDK.login(11, 12);
		// Waiting for the login handle to be released makes sure logout handle 12 is stored before
		// the exit dialog can call it.
		Game.await(() -> Game.lua().contains("release 11"));

		SDK.exitGame(31, 32);
		Game.settle(0);
		// The negative button is the dialog's account-switch choice, which answers code 1. The
		// game must call logout handle 12 and neither kill the process nor finish the activity.
		choose(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(Game.lua().contains("call 12 "));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(activity.isFinishing());

		// A second exit shows a new dialog, and choose always clicks on the latest one.
		SDK.exitGame(31, 32);
		Game.settle(0);
		choose(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	private static void choose(int button) {
		// getLatestAlertDialog returns the most recently shown dialog, so the first dialog needs
		// no dismissing before the second exit.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// settle(0) only idles the main looper once, which runs what the click posted.
		Game.settle(0);
	}

	@Test
	public void roleDataNeedsEveryKey() throws Exception {
		Game.started();
		// The JSON is left unclosed on purpose. Adding serverName and a brace gives a complete
		// object, while adding only "}" gives valid JSON that lacks serverName, which each method
		// rejects with JSONException.
		String role = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"9\",\"serverId\":\"s1\"";
		SDK.submitRoleData(role + ",\"serverName\":\"一区\"}");
		SDK.on_role_register(role + ",\"serverName\":\"一区\"}");
		SDK.on_role_levelup(role + ",\"serverName\":\"一区\"}");
		assertThrows(JSONException.class, () -> SDK.submitRoleData(role + "}"));
		assertThrows(JSONException.class, () -> SDK.on_role_register(role + "}"));
		assertThrows(JSONException.class, () -> SDK.on_role_levelup(role + "}"));
	}
}
