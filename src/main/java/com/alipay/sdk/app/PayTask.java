/*
 * Holds the one monitor object that a payment and the pay page share.
 */
package com.alipay.sdk.app;

public class PayTask {
	/** A payment waits on this until H5PayActivity finishes. */
	public static final Object lock = new Object();
}
