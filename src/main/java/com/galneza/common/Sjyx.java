/*
 * Static entry points that the game calls. Lifecycle and role calls go to the Sjyxrh singleton;
 * init, login and pay go to Sjyxrh's static methods. initInterface also records appId and appKey
 * in AppConfig before forwarding. The sj-prefixed methods answer for the channel itself: init
 * succeeds at once, login signs in the device, and payment opens PaymentActivity.
 */
package com.galneza.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dordavex.rh.sdk.Sjyxrh;
import com.galneza.config.AppConfig;
import com.galneza.pay.PaymentActivity;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;

import java.util.UUID;

/**
 * The channel SDK's facade that game.SDK calls: each call is handed on to Sjyxrh, which routes it
 * by the RH server's answer. sjInitInterface, sjLogin and sjPayment are the channel's own service
 * (route "1"); its sign-in is a stand-in here (no channel account service is reachable): init
 * always succeeds and the device is the account.
 */
public class Sjyx {
	/**
	 * Null until setUserListener runs; each later call replaces the earlier listener.
	 */
	public static UserApiListenerInfo useapiListenerInfo;

	public static void startWelcomanie(Activity activity) {
		Sjyxrh.getInstance(activity).startWelcomanie(activity);
	}

	public static void applicationInit(Context context) {
		Sjyxrh.getInstance(context).applicationInit(context);
	}

	public static void onCreate(Activity activity) {
		Sjyxrh.getInstance(activity).onCreate(activity);
	}

	public static void initInterface(Context context, int appId, String appKey, String agent,
			boolean point, InitListener listener) {
		// Stored before Sjyxrh.init runs, so the values are already in place for whatever it
		// starts.
		AppConfig.appId = appId;
		AppConfig.appKey = appKey;
		Sjyxrh.init(context, appId, point, agent, listener);
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		useapiListenerInfo = listener;
	}

	public static void login(Activity activity, LoginInfo info, ApiListenerInfo listener) {
		// Only appid, appkey, server_id and oritation are passed on from LoginInfo.
		Sjyxrh.login(activity, info.getAppid(), info.getAppkey(), info.getServer_id(),
				info.getOritation(), listener);
	}

	public static void payment(Activity activity, SjyxPaymentInfo info, ApiListenerInfo listener) {
		// Passes the fields one by one in Sjyxrh.pay's parameter order; billNo, subject,
		// productname and the role fields are not among them.
		Sjyxrh.pay(activity, info.getAppId(), info.getAppKey(), info.getAgent(), info.getServerId(),
				info.getAmount(), info.getOritation(), info.getExtraInfo(), info.getUid(),
				info.getIsTest(), info.getGameMoney(), info.getMultiple(), listener);
	}

	public static void setExtData(Context context, String agent, String sceneId, String roleId,
			String roleName, String roleLevel, String zoneId, String zoneName, String balance,
			String vip, String partyName) {
		Sjyxrh.getInstance(context).setExtData(context, agent, sceneId, roleId, roleName,
				roleLevel, zoneId, zoneName, balance, vip, partyName);
	}

	/** Sjyxrh.exit ends the process itself or asks XmwMatrix; the listener is not called. */
	public static void exit(Activity activity, ExitListener listener) {
		Sjyxrh.getInstance(activity).exit(activity);
	}

	public static void sjInitInterface(Context context, int appId, String appKey, String agent,
			boolean point, InitListener listener) {
		// Answers synchronously, before returning, without looking at its arguments.
		listener.Success("success");
	}

	/** Signs the device in: its id is the channel uid ("" when the device has none). */
	public static void sjLogin(Activity activity, LoginInfo info, ApiListenerInfo listener) {
		// getDeviceId needs the phone-state permission; if it is denied, a SecurityException
		// leaves sjLogin uncaught.
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		LoginMessageInfo msg = new LoginMessageInfo();
		msg.setResult("success");
		msg.setMessage("success");
		msg.setUid(deviceId == null ? "" : deviceId);
		// Example: device id 864049000000049 gives the user name "sj864049000000049"; a device
		// with no id gives uid "" and name "sj".
		msg.setUserName("sj" + msg.getUid());
		// A new random UUID on each call, so repeated logins get different tokens.
		msg.setToken(UUID.randomUUID().toString());
		// Seconds, not milliseconds: 12345678 ms becomes "12345".
		msg.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
		// Called on the caller's thread before sjLogin returns.
		listener.onSuccess(msg);
	}

	/** Opens the channel's payment screen, which reports to the listener when it closes. */
	public static void sjPayment(Activity activity, SjyxPaymentInfo info, ApiListenerInfo listener) {
		// Kept in a static field because an Intent cannot carry the listener; PaymentActivity
		// takes it on finish. A second sjPayment before the first screen closes replaces it.
		PaymentActivity.listener = listener;
		Intent intent = new Intent(activity, PaymentActivity.class);
		// Both extras are Strings, which PaymentActivity reads back with getStringExtra.
		intent.putExtra("billNo", info.getBillNo());
		intent.putExtra("amount", info.getAmount());
		activity.startActivity(intent);
	}
}
