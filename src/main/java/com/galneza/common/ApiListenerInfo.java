/*
 * Base callback for login and payment answers; the default onSuccess only logs the object's string
 * form.
 */
package com.galneza.common;

import android.util.Log;

/** The answer to a login or a payment; subclasses call super.onSuccess, which logs it. */
public class ApiListenerInfo {
	public void onSuccess(Object obj) {
		Log.i("ApiListenerInfo", "onSuccess: " + obj);
	}
}
