/*
 * Feeds JSON strings straight to JSONParse and checks the message objects it returns and the
 * WatchDog statics it writes. A false Result skips Data and stores the message. Init with a true
 * Result needs Data, and Data.init needs loginId. Pay needs both ext and ifOpenSelf, while the
 * inner pay callback reads Result only.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.http.JSONParse;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParseTest {
	@Test
	public void initReadsDataOnlyWhenResultIsTrueAndNeedsItsLoginId() throws Exception {
		// Data is a number here. This only passes because a false Result never reads Data;
		// Login_Msg still goes to WatchDog.loginFalse.
		InitMessage refused = (InitMessage) JSONParse.parseInitMsg(
				"{\"Result\":false,\"Msg\":\"no\",\"Login\":\"false\",\"Login_Msg\":\"closed\",\"Data\":1}");
		assertFalse(refused.isResult());
		assertNull(refused.getIfOpenSelf());
		assertEquals("closed", WatchDog.loginFalse);

		// A true Result with no Data throws JSONException.
		assertThrows(JSONException.class, () -> JSONParse.parseInitMsg("{\"Result\":true}"));
		// Without loginId, init fails with NumberFormatException rather than JSONException.
		assertThrows(NumberFormatException.class, () -> JSONParse.parseInitMsg(
				"{\"Result\":true,\"Data\":{\"ifOpenSelf\":\"92\",\"init\":{\"loginKey\":\"k\"}}}"));
		// loginId arrives as the string "49" and is stored as the int 49. ifOpenSelf is not
		// required here.
		JSONParse.parseInitMsg("{\"Result\":true,\"Data\":{\"init\":{\"loginId\":\"49\"}}}");
		assertEquals(49, WatchDog.loginId);
	}

	@Test
	public void payNeedsExtAndIfOpenSelfWhileTheInnerCallBackReadsResultOnly() throws Exception {
		// The first case has no ext, the second no ifOpenSelf, and each is rejected on its own.
		assertThrows(JSONException.class, () -> JSONParse.parsePay(
				"{\"Result\":true,\"Data\":{\"ifOpenSelf\":\"1\",\"orderid\":\"7\"}}"));
		assertThrows(JSONException.class, () -> JSONParse.parsePay(
				"{\"Result\":true,\"Data\":{\"ext\":{},\"orderid\":\"7\"}}"));
		// A refused payment sets payType to "false" and stores Msg in payFalse.
		PayMessage refused = (PayMessage) JSONParse.parsePay("{\"Result\":false,\"Msg\":\"closed\"}");
		assertNull(refused.getIfOpenSelf());
		assertEquals("false", WatchDog.payType);
		assertEquals("closed", WatchDog.payFalse);

		// The same Data that parsePay would read leaves both fields null here, because only Result
		// is read.
		PayMessage inner = (PayMessage) JSONParse.parsePayInnerCallBack(
				"{\"Result\":true,\"Data\":{\"ifOpenSelf\":\"1\",\"orderid\":\"7\"}}");
		assertNull(inner.getIfOpenSelf());
		assertNull(inner.getOrderid());
	}
}
