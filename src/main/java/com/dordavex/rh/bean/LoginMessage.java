/*
 * Holds one login exchange with the RH server: the channel account's uid, name and token on the
 * way out, and the result, signatures, timestamp and user type on the way back. Its fields match
 * the game's LoginMessageInfo, except that result here is a boolean, while the game's copy uses
 * "success" or "fail".
 */
package com.dordavex.rh.bean;

/**
 * A channel login on its way to the RH server, or the RH server's login reply (JSONParse.parseLogon).
 * money, laString, icon and nick are sent with the exchange; nothing here sets them.
 */
public class LoginMessage {
	/**
	 * Defaults to false until a parsed reply sets it. DordavexSdk passes login replies to
	 * onSuccess without checking it, so the listener must.
	 */
	private boolean result;
	private String message;
	/**
	 * Kept as text, not a number; sjLogin produces it as seconds in decimal.
	 */
	private String timestamp;
	private String uid;
	private String userName;
	private String sign;
	private String token;
	private String verifySign;
	/**
	 * An int that defaults to 0 when the reply does not set it.
	 */
	private int userType;
	private String money;
	private String laString;
	private String icon;
	private String nick;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getVerifySign() { return verifySign; }
	public void setVerifySign(String verifySign) { this.verifySign = verifySign; }
	public int getUserType() { return userType; }
	public void setUserType(int userType) { this.userType = userType; }
	public String getMoney() { return money; }
	public String getLaString() { return laString; }
	public String getIcon() { return icon; }
	public String getNick() { return nick; }
}
