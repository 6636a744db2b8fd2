// Stand-in for the XMW SDK (route "92"), a sign-in and billing service that is not reachable here:
// init answers 0, a login answers 0 with a fresh authorization code, a payment answers unpaid, and
// exit offers exit (0) or an account switch (1) in a plain dialog.
package com.calribex.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.calribex.inface.XmwIDispatcherCallback;
import com.calribex.model.PayInfo;

import java.util.UUID;

public class XmwMatrix {
	public static final int UNPAID = -1;

	private static XmwMatrix instance;
	private XmwIDispatcherCallback changeUser;

	public static synchronized XmwMatrix getInstance() {
		if (instance == null) {
			instance = new XmwMatrix();
		}
		return instance;
	}

	public void initxmw(Context context, XmwIDispatcherCallback callback) {
		callback.onFinished(0, "init");
	}

	/** Kept for an account switch made in the XMW screens. */
	public void setChangeUserCallBack(XmwIDispatcherCallback callback) {
		changeUser = callback;
	}

	public void invokeLogin(Context context, XmwIDispatcherCallback callback, boolean landscape) {
		callback.onFinished(0, "{\"authorization_code\":\"" + UUID.randomUUID() + "\"}");
	}

	public void invokePay(Context context, XmwIDispatcherCallback callback, PayInfo payInfo) {
		Log.i("XmwMatrix", "invokePay " + payInfo);
		callback.onFinished(UNPAID, "unpaid");
	}

	public void exitAndChangeXMW(Activity activity, final XmwIDispatcherCallback callback) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onFinished(0, "exit");
					}
				})
				.setNegativeButton("切换账号", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onFinished(1, "change");
					}
				}).show();
	}
}
