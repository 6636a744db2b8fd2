/*
 * Builds its view by name: onCreate looks up the layout sj_updata_dialog, the text view
 * updata_info and the two buttons through AppConfig.resourceId. Both buttons share one onClick,
 * which hands the clicked View on, so the listener tells them apart by id. Nothing here dismisses
 * the dialog.
 */
package com.galneza.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galneza.config.AppConfig;

/**
 * Offers an update: shows the server's info with the buttons button_updata and next_button_updata
 * and hands each click to the listener, which decides what closes (Sjyxrh.SelectUpdata for an
 * optional update, CoerceUpdata for a forced one).
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
	public interface UpdataListener {
		void onClick(View v);
	}

	private final String info;
	private final UpdataListener listener;

	public UpdataDialog(Context context, int theme, String info, boolean coerce,
			UpdataListener listener) {
		super(context, theme);
		this.info = info;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context c = getContext();
		// Every one of these names must exist in the app's resources; resourceId returns 0
		// otherwise, and this setup fails.
		setContentView(AppConfig.resourceId(c, "sj_updata_dialog", "layout"));
		((TextView) findViewById(AppConfig.resourceId(c, "updata_info", "id"))).setText(info);
		findViewById(AppConfig.resourceId(c, "button_updata", "id")).setOnClickListener(this);
		findViewById(AppConfig.resourceId(c, "next_button_updata", "id")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
