/*
 * Carries one payment through the SDK: the game's app id, key, agent and server, the role and
 * product description, the amount and bill number, and order fields such as uid, extraInfo and
 * ifOpenSelf. Sjyx.payment reads most of it for Sjyxrh.pay, while sjPayment reads only billNo and
 * amount for PaymentActivity. Every field is a plain value with no checks, so whatever is set is
 * passed on as is.
 */
package com.galneza.pay;

/** A payment: what the game asks for (SDK.pay) and what the RH server's order adds (Sjyxrh.pay). */
public class SjyxPaymentInfo {
	/**
	 * An int, 0 until set, while appKey, agent and serverId are text.
	 */
	private int appId;
	private String appKey;
	private String agent;
	private String serverId;
	/**
	 * rolename, level and gameuid have setters only; roleid and productname can also be read back.
	 */
	private String rolename;
	private String level;
	private String roleid;
	private String gameuid;
	private String productname;
	/**
	 * Kept as text and passed on unchanged, both to Sjyxrh.pay and to the payment screen, so
	 * "6.00" shows exactly as written.
	 */
	private String amount;
	private String billNo;
	private String extraInfo;
	private String uid;
	/**
	 * An int that defaults to 0 when never set, and goes to Sjyxrh.pay as is.
	 */
	private int multiple;
	private String gameMoney;
	private String oritation;
	/**
	 * Text, not a boolean, passed to Sjyxrh.pay unchanged.
	 */
	private String isTest;
	private String ifOpenSelf;
	private String subject;

	public int getAppId() { return appId; }
	public void setAppId(int appId) { this.appId = appId; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getAgent() { return agent; }
	public void setAgent(String agent) { this.agent = agent; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public void setLevel(String level) { this.level = level; }
	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public void setGameuid(String gameuid) { this.gameuid = gameuid; }
	public String getProductname() { return productname; }
	public void setProductname(String productname) { this.productname = productname; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getBillNo() { return billNo; }
	public void setBillNo(String billNo) { this.billNo = billNo; }
	public String getExtraInfo() { return extraInfo; }
	public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public int getMultiple() { return multiple; }
	public void setMultiple(int multiple) { this.multiple = multiple; }
	public String getGameMoney() { return gameMoney; }
	public void setGameMoney(String gameMoney) { this.gameMoney = gameMoney; }
	public String getOritation() { return oritation; }
	public void setOritation(String oritation) { this.oritation = oritation; }
	public String getIsTest() { return isTest; }
	public void setIsTest(String isTest) { this.isTest = isTest; }
	public String getIfOpenSelf() { return ifOpenSelf; }
	public void setIfOpenSelf(String ifOpenSelf) { this.ifOpenSelf = ifOpenSelf; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
}
