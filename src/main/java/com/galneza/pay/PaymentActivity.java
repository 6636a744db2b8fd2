/*
 * Shows the order number and amount from its Intent, then opens a TransparentDialog saying the
 * order is unpaid; closing reports "unpaid" through onSuccess. Two static fields link it to other
 * classes: the dialog uses instance to finish this screen, and listener is filled by sjPayment and
 * taken on finish.
 */
package com.galneza.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galneza.common.ApiListenerInfo;
import com.galneza.wight.TransparentDialog;

/**
 * The channel's payment screen, a billing stand-in: no channel billing service is reachable here,
 * so it shows the order and answers unpaid in a TransparentDialog, whose button closes the screen.
 * Closing reports "unpaid" to the listener that Sjyx.sjPayment left.
 */
public class PaymentActivity extends Activity {
	public static PaymentActivity instance;
	public static ApiListenerInfo listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		TextView order = new TextView(this);
		// A missing extra prints as "null" in this text.
		order.setText("订单号：" + getIntent().getStringExtra("billNo") + "\n金额："
				+ getIntent().getStringExtra("amount"));
		setContentView(order);
		new TransparentDialog().show(this, "支付服务暂不可用，订单未支付");
	}

	@Override
	public void finish() {
		super.finish();
		// Taken and cleared before the call, so a second finish() reports nothing and onSuccess
		// runs at most once per payment.
		ApiListenerInfo l = listener;
		listener = null;
		if (l != null) {
			l.onSuccess("unpaid");
		}
	}
}
