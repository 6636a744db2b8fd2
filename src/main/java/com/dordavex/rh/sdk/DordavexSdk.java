/*
 * Sends the three RH calls (init, login and pay) as form POSTs through one shared path. request
 * builds the body, posts it on a new thread, picks the JSONParse method by kind and posts the
 * outcome to the main looper. An Integer outcome means failure and goes to onFail; any other
 * object goes to onSuccess. A single instance comes from getInstance and keeps no per-call state,
 * so calls can overlap and replies come back in whatever order the server answers.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.http.JSONParse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Talks to the RH server. Each request is posted off the UI thread; its reply is parsed with
 * JSONParse and handed to the listener on the main thread. A server that cannot be reached or a
 * reply that cannot be parsed gives onFail(FAIL_NETWORK).
 */
public class DordavexSdk {
	public static final int FAIL_NETWORK = -1;
	/** An init reply whose Result is false. */
	public static final int FAIL_RESULT = -2;

	/**
	 * Kinds that request uses to choose a parser; they are never sent to the server.
	 */
	private static final int INIT = 0;
	private static final int LOGIN = 1;
	private static final int PAY = 2;

	private static DordavexSdk instance;

	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread whichever thread
	 * started the request.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Synchronized so two threads asking at once still get the same instance.
	 */
	public static synchronized DordavexSdk getInstance() {
		if (instance == null) {
			instance = new DordavexSdk();
		}
		return instance;
	}

	public void init(Context context, int rhappid, String agent, ApiRequestListener listener) {
		// Example: rhappid 12 with agent "a b" posts the body "rhappid=12&agent=a+b".
		request(WebApi.INIT, INIT, listener, "rhappid", String.valueOf(rhappid), "agent", agent);
	}

	public void login(Activity activity, int rhappid, String uid, String serviceId, String userName,
			String token, String money, String laString, String icon, String nick,
			ApiRequestListener listener) {
		// All nine values go into the body in this order; a null value is sent as an empty one,
		// e.g. "money=".
		request(WebApi.LOGIN, LOGIN, listener, "rhappid", String.valueOf(rhappid), "uid", uid,
				"serviceId", serviceId, "userName", userName, "token", token, "money", money,
				"laString", laString, "icon", icon, "nick", nick);
	}

	public void pay(Activity activity, int rhappid, String uid, String serviceId, String extraInfo,
			String amount, ApiRequestListener listener) {
		request(WebApi.PAY, PAY, listener, "rhappid", String.valueOf(rhappid), "uid", uid,
				"serviceId", serviceId, "extraInfo", extraInfo, "amount", amount);
	}

	/** Posts the name/value pairs as a form to the server's path and parses the reply by kind. */
	private void request(final String path, final int kind, final ApiRequestListener listener,
			final String... params) {
		new Thread(new Runnable() {
			public void run() {
				Object answer;
				try {
					// A failure while connecting, writing, reading or parsing, including a
					// NullPointerException or ClassCastException from the parsed result, is caught
					// below as FAIL_NETWORK.
					String reply = post(WebApi.SERVER + path, form(params));
					if (kind == INIT) {
						InitMessage im = (InitMessage) JSONParse.parseInitMsg(reply);
						// A reply whose Result is false becomes the boxed Integer -2, so the type
						// test below sends it to onFail.
						answer = im.isResult() ? im : FAIL_RESULT;
					} else if (kind == LOGIN) {
						// No result check is made here for login or pay, so a refused login still
						// arrives through onSuccess.
						answer = JSONParse.parseLogon(reply);
					} else {
						answer = JSONParse.parsePay(reply);
					}
				} catch (Exception e) {
					e.printStackTrace();
					answer = FAIL_NETWORK;
				}
				// Copied into a final local because the inner Runnable can only capture final
				// values, and answer is assigned on several paths.
				final Object result = answer;
				mainHandler.post(new Runnable() {
					public void run() {
						// The branch depends only on the type: the fail codes are boxed Integers,
						// and parsed messages are not.
						if (result instanceof Integer) {
							listener.onFail((Integer) result);
						} else {
							listener.onSuccess(result);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Reads params two at a time, name then value, so their count must be even. An odd count
	 * throws ArrayIndexOutOfBoundsException, which request reports as FAIL_NETWORK.
	 */
	private static String form(String... params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			String value = params[i + 1] == null ? "" : params[i + 1];
			// Only values are URL-encoded; names are appended as given. Example: ("a", "x y", "b",
			// null) gives "a=x+y&b=".
			body.append(i == 0 ? "" : "&").append(params[i]).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		return body.toString();
	}

	private static String post(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// Setting doOutput makes HttpURLConnection send a POST with a body.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		// The body must be written and closed before getInputStream, which completes the exchange.
		// A status of 400 or more makes getInputStream throw IOException.
		out.close();
		Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		String reply = in.hasNext() ? in.next() : "";
		in.close();
		return reply;
	}
}
