/*
 * Init callbacks; sjInitInterface always calls Success with "success".
 */
package com.galneza.common;

/** The answer to Sjyx.initInterface. */
public interface InitListener {
	void fail(String msg);

	void Success(String msg);
}
