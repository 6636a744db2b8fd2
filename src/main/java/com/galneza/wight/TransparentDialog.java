/*
 * Shows a non-cancelable AlertDialog with one "关闭" button. The button clears showing, dismisses
 * the dialog and finishes PaymentActivity.instance, which then reports to the payment listener.
 * Because setCancelable(false) blocks the back key and outside touches, the button is the only way
 * to close it.
 */
package com.galneza.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galneza.pay.PaymentActivity;

/** A plain message dialog; its one button (CloseListener) closes it and the payment screen. */
public class TransparentDialog {
	boolean showing;

	public void show(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton("关闭", new CloseListener(this)).show();
		showing = true;
	}

	static class CloseListener implements DialogInterface.OnClickListener {
		final TransparentDialog dialog;

		CloseListener(TransparentDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			// Clear the flag first; dismissing here also finishes the payment activity, closing that
			// screen.
			dialog.showing = false;
			dialogInterface.dismiss();
			// Needs PaymentActivity to have been created, since instance is only set in its
			// onCreate.
			PaymentActivity.instance.finish();
		}
	}
}
