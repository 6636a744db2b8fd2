// Stand-in for ShareSDK's MobSDK: it only remembers that init has run (see cn.sharesdk.framework).
package com.mob;

import android.content.Context;

public class MobSDK {
	private static Context context;

	/**
	 * Ignores appKey and appSecret, which MobSDK itself registers for the app.
	 */
	public static void init(Context context, String appKey, String appSecret) {
		MobSDK.context = context;
	}

	public static Context getContext() {
		return context;
	}
}
