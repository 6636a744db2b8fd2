/*
 * Exit callbacks: ExitSuccess for a finished exit, fail with a message otherwise.
 */
package com.galneza.common;

/** Handed to Sjyx.exit by the game. */
public interface ExitListener {
	void fail(String msg);

	void ExitSuccess(String msg);
}
