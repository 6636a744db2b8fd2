/*
 * Starts AppActivity against RhServer, configured differently in each test, and checks the result
 * of init. Route "1" (the default) and route "92" store their route in WatchDog.ifOpenSelf and
 * show no dialog. updateType "0" gives an optional UpdataDialog and "1" a forced one. A closed
 * login on route "92" shows a notice that cannot be cancelled. A refused or unreachable init
 * prints -2 or -1.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.galneza.update.UpdataDialog;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rhserver.RhServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
	@Before
	public void setUp() throws Exception {
		Game.prepare();
	}

	@Test
	public void routeOneInitsTheChannelsOwnService() {
		Game.started();
		assertEquals("1", WatchDog.ifOpenSelf);
		// No dialog at all proves that default settings bring neither an update offer nor a login
		// notice.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void routeNinetyTwoInitsXmw() {
		RhServer.route = "92";
		Game.started();
		assertEquals("92", WatchDog.ifOpenSelf);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void optionalUpdateOpensTheUrlOrIsPutOff() throws Exception {
		RhServer.updateType = "0";
		AppActivity activity = Game.started();
		UpdataDialog offer = (UpdataDialog) ShadowDialog.getLatestDialog();
		// The dialog's text is the updateInfo the server sent.
		assertEquals(RhServer.updateInfo, ((TextView) offer.findViewById(R.id.updata_info)).getText().toString());
		// Back is ignored even on the optional offer.
		offer.onBackPressed();
		assertTrue(offer.isShowing());
		// On the optional offer, the update button dismisses the dialog and starts ACTION_VIEW on
		// the server's download URL.
		offer.findViewById(R.id.button_updata).performClick();
		assertFalse(offer.isShowing());
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(WebApi.SERVER + "/download/you49.apk", view.getDataString());

		// A fresh prepare resets the server and the printed buffer, so updateType must be set
		// again. started then waits for this second init's own success line.
		Game.prepare();
		RhServer.updateType = "0";
		activity = Game.started();
		offer = (UpdataDialog) ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.next_button_updata).performClick();
		assertFalse(offer.isShowing());
		// Putting the update off starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void forcedUpdateStaysAfterOpeningTheUrl() {
		RhServer.updateType = "1";
		AppActivity activity = Game.started();
		UpdataDialog offer = (UpdataDialog) ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.button_updata).performClick();
		// The forced offer stays open after sending the user to the URL.
		assertTrue(offer.isShowing());
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		offer.onBackPressed();
		assertTrue(offer.isShowing());
		// The next button still dismisses the forced dialog.
		offer.findViewById(R.id.next_button_updata).performClick();
		assertFalse(offer.isShowing());
	}

	@Test
	public void closedLoginShowsItsNoticeThatCannotBeCancelled() {
		RhServer.route = "92";
		// With login "false", init on route "92" shows loginMsg in an AlertDialog.
		RhServer.login = "false";
		RhServer.loginMsg = "服务器维护中";
		Game.started();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("服务器维护中", shadowOf(notice).getMessage().toString());
		assertFalse(shadowOf(notice).isCancelable());
	}

	@Test
	public void refusedOrUnreachableInitTellsTheGame() {
		// A null route makes the server refuse init, which the game hears as -2.
		RhServer.route = null;
		Game.start();
		Game.await(() -> Game.printed("-----msg:-2"));
		// With the server stopped, the request cannot connect and the game hears -1. The buffer
		// still holds -2, so the wait needs the distinct text.
		RhServer.stop();
		Game.start();
		Game.await(() -> Game.printed("-----msg:-1"));
		// Neither failure sets ifInitEd.
		assertFalse(WatchDog.ifInitEd);
	}
}
