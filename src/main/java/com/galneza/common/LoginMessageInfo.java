/*
 * Carries a finished login to the game: uid and user name, a token, the timestamp, signature
 * fields and the user type. sjLogin fills result, message, uid, userName, token and timestamp, and
 * leaves sign, verifySign and userType at null, null and 0.
 */
package com.galneza.common;

/** A login as the game receives it; result is "success" or "fail". */
public class LoginMessageInfo {
	private String result;
	private String message;
	private String userName;
	private String uid;
	/**
	 * Has a setter only; sjLogin stores seconds since the epoch here as decimal text.
	 */
	private String timestamp;
	private String sign;
	private String token;
	/**
	 * An int that defaults to 0 when no one sets it.
	 */
	private int userType;
	private String verifySign;

	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public int getUserType() { return userType; }
	public void setUserType(int userType) { this.userType = userType; }
	public String getVerifySign() { return verifySign; }
	public void setVerifySign(String verifySign) { this.verifySign = verifySign; }
}
