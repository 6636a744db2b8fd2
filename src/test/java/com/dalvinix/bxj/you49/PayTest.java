/*
 * Logs in on route "1" or "92", then calls SDK.pay with an order whose fee varies by test. Route
 * "1" starts PaymentActivity with an RH bill number; its screen shows the bill and fee and an
 * unpaid dialog, and closing that reports "onSuccess: close" under ApiListenerInfo. Route "92"
 * passes the order to XmwMatrix.invokePay, whose unpaid answer also reports close. Fee "0" or an
 * unreachable server report fail, and an order missing fields reports nothing.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavex.rh.config.WebApi;
import com.galneza.pay.PaymentActivity;

import game.SDK;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import rhserver.RhServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * ORDER stops right after "fee":, so each test appends a quoted fee and the closing brace.
	 */
	private static final String ORDER = "{\"serverId\":\"s1\",\"RoleName\":\"hero\",\"roleLevel\":\"9\","
			+ "\"RoleId\":\"r1\",\"accountId\":\"a1\",\"subject\":\"60元宝\",\"dealseq\":\"d1\",\"fee\":";

	@Before
	public void setUp() throws Exception {
		Game.prepare();
	}

	@Test
	public void channelPaymentShowsTheRhOrderAndClosesUnpaid() throws Exception {
		AppActivity activity = loggedIn("1");
		SDK.pay(ORDER + "\"6\"}");
		// peek leaves the intent in place for the getNextStartedActivity below.
		Game.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("billNo").startsWith("RH"));

		PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
		// The payment screen is a single TextView as the first child of the content frame.
		String shown = ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0))
				.getText().toString();
		assertTrue(shown, shown.contains(intent.getStringExtra("billNo")) && shown.contains("6"));
		// The unpaid dialog is already showing once the screen is set up.
		AlertDialog unpaid = ShadowAlertDialog.getLatestAlertDialog();
		unpaid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.settle(0);
		assertFalse(unpaid.isShowing());
		assertTrue(screen.isFinishing());
		assertEquals("[onSuccess: close]", Game.messages("ApiListenerInfo").toString());
	}

	@Test
	public void xmwPaymentGetsTheRhOrderAndClosesUnpaid() throws Exception {
		loggedIn("92");
		SDK.pay(ORDER + "\"6\"}");
		Game.await(() -> !Game.messages("ApiListenerInfo").isEmpty());
		assertEquals("[onSuccess: close]", Game.messages("ApiListenerInfo").toString());
		String pay = Game.messages("XmwMatrix").get(0);
		// The logged PayInfo text must carry serial "SN" followed by the RH bill number. The \1
		// backreference makes app_order_id that same bill number, and the amount 6 comes from the
		// fee.
		assertTrue(pay, pay.matches("invokePay serial=SN(RH\\d+) amount=6 subject=\\S+ app_order_id=\\1 app_user_id="
				+ WebApi.RH_UID));
	}

	@Test
	public void aRefusedOrUnsentOrderReportsFailAndABadRequestStartsNothing() throws Exception {
		AppActivity activity = loggedIn("1");
		// A fee of "0" is refused by the server and reported as fail.
		SDK.pay(ORDER + "\"0\"}");
		Game.await(() -> !Game.messages("ApiListenerInfo").isEmpty());
		assertEquals("[onSuccess: fail]", Game.messages("ApiListenerInfo").toString());

		// An order with only serverId starts nothing and reports nothing within 300 ms, so the
		// count stays at 1.
		SDK.pay("{\"serverId\":\"s1\"}");
		Game.settle(300);
		assertEquals(1, Game.messages("ApiListenerInfo").size());
		assertNull(shadowOf(activity).getNextStartedActivity());

		RhServer.stop();
		SDK.pay(ORDER + "\"6\"}");
		// An unreachable server adds a second fail, and still no PaymentActivity is started.
		Game.await(() -> Game.messages("ApiListenerInfo").size() == 2);
		assertEquals("onSuccess: fail", Game.messages("ApiListenerInfo").get(1));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** AppActivity on the route, logged in with the RH server. */
	private static AppActivity loggedIn(String route) throws Exception {
		RhServer.route = route;
		AppActivity activity = Game.started();
		SDK.login(11, 12);
		Game.await(() -> Game.lua().contains("release 11"));
		// Clearing the log drops the login's entries, so each test counts only what its payment
		// logged.
		ShadowLog.clear();
		return activity;
	}
}
