/*
 * Formats pay results as "resultStatus=...;memo=...;result=..." strings and keeps the last result
 * in a shared static field.
 */
package com.alipay.sdk.app;

/** The pay page's result, read by whoever waits on PayTask.lock. */
public class PayResultBuilder {
	public static String result;

	public static String build(int code, String memo, String result) {
		return "resultStatus=" + code + ";memo=" + memo + ";result=" + result;
	}

	/** The result of a page that the user left. */
	public static String build() {
		// Gives "resultStatus=6001;memo=" followed by CANCELED's message and ";result=" with
		// nothing after it.
		return build(ResultStatus.CANCELED.code, ResultStatus.CANCELED.message, "");
	}
}
