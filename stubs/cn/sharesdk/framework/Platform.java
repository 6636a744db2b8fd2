// Stand-in for a ShareSDK platform: no social network is reachable here, so share logs what would
// be shared and reports it to onComplete once MobSDK.init has run, onError before it.
package cn.sharesdk.framework;

import android.util.Log;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (MobSDK.getContext() == null) {
			listener.onError(this, ACTION_SHARE, new IllegalStateException("MobSDK.init has not run"));
			return;
		}
		Log.i("ShareSDK", name + " " + params.values);
		listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(params.values));
	}

	public static class ShareParams {
		final HashMap<String, Object> values = new HashMap<String, Object>();

		public void setText(String text) { values.put("text", text); }
		public void setImageUrl(String imageUrl) { values.put("imageUrl", imageUrl); }
		public void setSite(String site) { values.put("site", site); }
		public void setSiteUrl(String siteUrl) { values.put("siteUrl", siteUrl); }
		public void setTitle(String title) { values.put("title", title); }
		public void setTitleUrl(String titleUrl) { values.put("titleUrl", titleUrl); }
		public void setUrl(String url) { values.put("url", url); }
		public void setShareType(int shareType) { values.put("shareType", shareType); }
	}
}
