/*
 * Carries the RH server's init answer: whether it succeeded, the route flag ifOpenSelf, the type,
 * and update data (whether an update exists, its url and its info text).
 */
package com.dordavex.rh.bean;

/** The RH server's init reply, as JSONParse.parseInitMsg reads it. */
public class InitMessage {
	/**
	 * DordavexSdk reads this flag. False turns the reply into FAIL_RESULT, so the listener gets
	 * onFail instead of onSuccess.
	 */
	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String type;
	/**
	 * Defaults to false. When true, url and info describe the update, and info is the text that
	 * UpdataDialog shows.
	 */
	private boolean update;
	private String url;
	private String info;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public void setMessage(String message) { this.message = message; }
	public String getIfOpenSelf() { return ifOpenSelf; }
	public void setIfOpenSelf(String ifOpenSelf) { this.ifOpenSelf = ifOpenSelf; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public boolean isUpdate() { return update; }
	public void setUpdate(boolean update) { this.update = update; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getInfo() { return info; }
	public void setInfo(String info) { this.info = info; }
}
