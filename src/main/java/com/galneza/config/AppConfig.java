/*
 * Static holder for the channel id and key, plus a lookup of app resources by name.
 */
package com.galneza.config;

import android.content.Context;

/** The game's channel id and key, stored by Sjyx.initInterface. */
public class AppConfig {
	public static int appId;
	public static String appKey;

	/** The id of the named resource in the app's package, 0 when there is none. */
	public static int resourceId(Context context, String name, String type) {
		// getIdentifier returns 0 when nothing matches, e.g. for a "layout" named
		// "sj_updata_dialog" that the package lacks.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
