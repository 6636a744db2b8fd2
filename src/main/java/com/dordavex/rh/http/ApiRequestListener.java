/*
 * Two callbacks: onSuccess gets the parsed reply object, and onFail gets a negative DordavexSdk
 * code such as FAIL_NETWORK.
 */
package com.dordavex.rh.http;

/** The answer to a DordavexSdk request, given on the main thread. */
public interface ApiRequestListener {
	void onSuccess(Object o);

	void onFail(int code);
}
