/*
 * Shares content from Lua to WeChat Moments, QZone or Sina Weibo through ShareSDK. init must run
 * first with the ShareSDK key and secret taken from a JSON string. Each of the three share methods
 * passes its platform name to shareToPlatform. That method builds the share parameters from a JSON
 * string, gets the image URL by calling HttpRequest.sendGet, and starts the share. Only a
 * completed share reaches Lua, through a handle that is called on the GL thread and then released.
 */
package myshare;

import android.util.Log;

import androidshare.HttpRequest;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class MyShare {
	public static void init(String data) {
		try
		{			
			// Invalid JSON or a missing key is printed, and MobSDK.init is skipped.
			JSONObject js = new JSONObject(data);
			String app_key = js.getString("sharesdk_app_key");
			String app_secret = js.getString("sharesdk_app_secret");
			MobSDK.init(AppActivity.context, app_key, app_secret);
		}
		catch(Exception ex){
            ex.printStackTrace();
        }
	}

	public static void shareToPlatform(final int rhand, String data, String platform_name)
	{
		try
		{			
			// Every key read below is required; a missing one stops the share in the catch block,
			// with no Lua callback.
			JSONObject js = new JSONObject(data);
			Platform.ShareParams shareParams = new Platform.ShareParams();
			shareParams.setText(js.getString("text"));
			String draw_params = js.getString("draw_params");
			// The URL actually shared is the string returned by sendGet for image_url and
			// draw_params, not image_url itself. That request finishes before sharing continues.
			String imageurl = HttpRequest.sendGet(js.getString("image_url"), draw_params);

			shareParams.setImageUrl(imageurl);
			// WeChat Moments gets no site name or site URL, but site_url is still used as the
			// share URL below.
			if(!platform_name.equals(WechatMoments.NAME))
			{
				shareParams.setSite(js.getString("site_name"));
			    shareParams.setSiteUrl(js.getString("site_url"));
			}
			shareParams.setTitle(js.getString("title"));
			shareParams.setTitleUrl(js.getString("title_url"));
			shareParams.setUrl(js.getString("site_url"));
			shareParams.setShareType(4);

			Platform sharePlatform = ShareSDK.getPlatform(platform_name);
			// Errors and cancellations are only logged, so on those paths the Lua handle is
			// neither called nor released.
			sharePlatform.setPlatformActionListener(new PlatformActionListener() {                  
                @Override  
                public void onError(Platform platform, int i, Throwable throwable) {  
                    Log.d("onShareError",throwable.getMessage());  
                }                  
                @Override  
                public void onComplete(Platform platform, int i, HashMap<String, Object> result) {  
                    Log.d("onComplete","分享成功");
 					// Invokes the Lua handle with an empty string; after that call it is released
 					// and cannot be reused.
 					callBack(rhand, "");
                }  
                @Override  
                public void onCancel(Platform platform, int i) {  
                    Log.d("onCancel","分享取消");  
                   System.out.print("setPlatformActionListener onCancel");
                }  
            });	
			sharePlatform.share(shareParams);
		}
		catch(Exception ex){
            ex.printStackTrace();
        }
	}

	public static void shareWX(int rhand, String data) {
		shareToPlatform(rhand, data, WechatMoments.NAME);
	}

	public static void shareQQZone(int rhand, String data) {
		shareToPlatform(rhand, data, QZone.NAME);
	}

	public static void shareWeibo(int rhand, String data) {
		shareToPlatform(rhand, data, SinaWeibo.NAME);
	}

	private static void callBack(final int rhand, final String param) {
		// As in SDK.callBack, the Lua call runs on the GL thread.
		AppActivity.context.runOnGLThread(new Runnable()
		{
			public void run()
			{
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(rhand, param);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(rhand);
			}});
	}
}
