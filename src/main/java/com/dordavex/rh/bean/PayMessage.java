/*
 * Holds the RH server's order answer: result and message, the route flag ifOpenSelf, the RH uid
 * and the order id that a payment continues with.
 */
package com.dordavex.rh.bean;

/** The RH server's order reply, as JSONParse.parsePay reads it. */
public class PayMessage {
	private boolean result;
	private String message;
	private String ifOpenSelf;
	private String uid;
	/**
	 * The RH server's order number for this payment, as text.
	 */
	private String orderid;

	public void setResult(boolean result) { this.result = result; }
	public void setMessage(String message) { this.message = message; }
	public String getIfOpenSelf() { return ifOpenSelf; }
	public void setIfOpenSelf(String ifOpenSelf) { this.ifOpenSelf = ifOpenSelf; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getOrderid() { return orderid; }
	public void setOrderid(String orderid) { this.orderid = orderid; }
}
