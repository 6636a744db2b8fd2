// Stand-in for ShareSDK: no social network is reachable here (see Platform).
package cn.sharesdk.framework;

public class ShareSDK {
	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
