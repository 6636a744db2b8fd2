/*
 * Holds the RH server's base address and the paths added to it. DordavexSdk posts to SERVER +
 * path, for example SERVER + "/rh/login".
 */
package com.dordavex.rh.config;

/** Where the RH server is and what it answers. */
public class WebApi {
	/** The server's address, read by Sjyxrh.init from assets/dordavex.properties ("server"). */
	public static String SERVER = "";
	public static final String INIT = "/rh/init";
	public static final String LOGIN = "/rh/login";
	public static final String PAY = "/rh/pay";
	/** The uid that the RH server gave at the last login; Sjyxrh.pay sends it. */
	public static String RH_UID;
}
