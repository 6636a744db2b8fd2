package com.galneza.wight;

import android.app.AlertDialog;
import android.content.Context;

/** A plain message dialog; its one button (TransparentDialog$1) closes it and the payment screen. */
public class TransparentDialog {
	boolean showing;

	public void show(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton("关闭", new TransparentDialog$1(this)).show();
		showing = true;
	}
}
