/*
 * The default account-leave callback; onLogout does nothing until a subclass overrides it.
 */
package com.galneza.common;

/** Told when the user leaves the account: a logout or an account switch. */
public class UserApiListenerInfo {
	public void onLogout(Object obj) {
	}
}
