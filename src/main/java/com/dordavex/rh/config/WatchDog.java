/*
 * Process-wide static fields that the RH flow shares between calls: the init flag and route, login
 * and pay routes and failure values, keys, tokens and ids. Nothing here synchronizes access to
 * them.
 */
package com.dordavex.rh.config;

/** What the RH server's replies leave for later calls (JSONParse writes, Sjyxrh reads). */
public class WatchDog {
	/** Set once an init reply has reached Sjyxrh.handleControl; login waits for it. */
	public static boolean ifInitEd = false;
	/** The route the init reply gave: "1" the channel's own service, "92" XmwMatrix. */
	public static String ifOpenSelf = "";
	public static String loginType = "";
	public static String loginFalse = "";
	/**
	 * loginId defaults to 0, and every string starts empty, so none reads as null before a reply
	 * fills it.
	 */
	public static int loginId;
	public static String loginKey = "";
	public static String appid = "";
	public static String privateKey = "";
	public static String publicKey = "";
	public static String accessToken = "";
	public static String paytoken = "";
	public static String payType = "";
	public static String payFalse = "";
	public static String serial = "";
	public static String app_user_id = "";
	public static String app_order_id = "";
}
