/*
 * Pairs each pay page result code with its message text.
 */
package com.alipay.sdk.app;

/** Result codes of the pay page. */
public enum ResultStatus {
	CANCELED(6001, "用户中途取消"),
	NETWORK_ERROR(6002, "网络连接出错");

	public final int code;
	public final String message;

	ResultStatus(int code, String message) {
		this.code = code;
		this.message = message;
	}

	/** The status with this code, null when there is none. */
	public static ResultStatus fromCode(int code) {
		// A linear scan over values(). An unknown code such as 9000 falls through to null, so
		// callers must check for it.
		for (ResultStatus status : values()) {
			if (status.code == code) {
				return status;
			}
		}
		return null;
	}
}
