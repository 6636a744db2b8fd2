/*
 * Static helpers that a Cocos2d-x Lua game calls through the Java bridge. They read package and
 * device details, show and hide a logo view, report memory figures, build order numbers and relay
 * shake events back to Lua. init must run first, because every other method reads the shared
 * context field that it sets. Lua callbacks are posted to the GL thread and the logo hide to the
 * UI thread. Shake handler ids, the memory total and the order counter live in static fields
 * shared by all callers.
 */
package androidshare;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Api {
    public static Cocos2dxActivity context;
    public static ImageView image=null;
    static ShakeListener mShakeListener = null;
    private static String date;
	/**
	 * Counts the order numbers issued within the minute stamp held in date, and is reset to zero
	 * when that stamp changes.
	 */
	private static long orderNum = 0;
	private static int m_shakeCancel = 0;
	private static int m_shakeBegin = 0;
	private static int m_shakeEnded = 0;
	/**
	 * Total device memory in bytes, filled once by init from /proc/meminfo. It stays 0 if that
	 * read fails.
	 */
	private static long initial_memory = 0;
	private static Debug.MemoryInfo memoryInfo = null;
	
   public static void init(Cocos2dxActivity ownContext){
       context = ownContext; 

       getTotalMemory(context);
       context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
    		   WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  		//设置屏幕常亮
   }
	
   public static String getPackage() {
       String pkName = context.getPackageName();   
       return pkName;
   }
   
   /**
    * Reads the integer versionCode of the running package and returns it as decimal text.
    */
   public static String getVersionCode() throws NameNotFoundException {
       String pkName = context.getPackageName();   
       int versionCode = context.getPackageManager()  
               .getPackageInfo(pkName,0).versionCode;   
       return String.valueOf(versionCode);
   }
   
   public static String getVersionName() throws NameNotFoundException {
       String pkName = context.getPackageName();   
       String versionName = context.getPackageManager()  
               .getPackageInfo(pkName,0).versionName;   
       return versionName;
   }
   
   /**
    * Needs the phone-state permission at run time, and the id can be null on devices without
    * telephony.
    */
   public static String getDeviceId() {
       TelephonyManager tm = (TelephonyManager) context   
               .getSystemService(Context.TELEPHONY_SERVICE);
       String DEVICE_ID = tm.getDeviceId();
       return DEVICE_ID;
   }
   
   /**
    * Adds the lq_logo drawable centered over the content. It touches views directly, so it must be
    * called on the UI thread, and it must run before hideLogoView, which dereferences image.
    */
   public static void showLogo() {
	   image=new ImageView(context);
	   int resId = context.getResources().getIdentifier("lq_logo", "drawable", context.getPackageName());
	   image.setImageResource(resId);
	   image.setVisibility(View.VISIBLE);
	   image.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
	            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	   layout.gravity = Gravity.CENTER;
	   context.addContentView(image, layout);
   }
   public static void hideLogoView()
   {
	   // Posted to the UI thread so it works when called from the bridge on another thread. The
	   // view is only hidden, not removed.
	   context.runOnUiThread(new Runnable() {
		   public void run(){
				image.setVisibility(View.INVISIBLE);
		   }
	   });
   }
   public static void testKeyHash()
   {
	   try {
		   PackageInfo info=context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES);
		   for(Signature signature:info.signatures){
			   // Each signing certificate's SHA-1 digest is Base64-encoded, then logged and shown
			   // as a toast. A failed lookup or digest is swallowed silently.
			   MessageDigest md=MessageDigest.getInstance("SHA");
			   md.update(signature.toByteArray());
			   String key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
			   Log.d("KeyHash:", key);
			   Toast.makeText(context, key, Toast.LENGTH_SHORT).show();
		   }
	}catch(NameNotFoundException e){
	}catch(NoSuchAlgorithmException e){
	}
   }
   
   /**
    * Stores three Lua handler ids and starts a new listener. When a shake arrives, the listener is
    * stopped and the end handler is called.
    */
   public static void dealShake(int cancel,int begin,int end){
	   m_shakeCancel = cancel;
	   m_shakeBegin = begin;
	   m_shakeEnded = end;
		//启动摇一摇监听
		mShakeListener = new ShakeListener(context);
		mShakeListener.setOnShakeListener(new shakeLitener());
   }
   
   public static void dealShackEnd() {
	   // Calls the stored end handler with an empty string argument.
	   callBack(m_shakeEnded, "");
   }
	
   private static void callBack(final int rhand, final String param) {
		// Lua functions must run on the GL thread, so the call is queued there instead of running
		// on the caller's thread.
		context.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(rhand, param);
			}
		});
	}
   
   public static class shakeLitener implements ShakeListener.OnShakeListener
	{
		@Override
		public void onShake()
		{
			// Stopping the listener first means one shake produces one callback.
			mShakeListener.stop();
			dealShackEnd();
		}
	}
   
   public static int getNativeHeapSize() {
       // Converts bytes back to KB. A first meminfo line of "MemTotal: 2048000 kB" becomes
       // 2097152000 bytes in getTotalMemory and 2048000 here.
       return (int) (initial_memory / 1024);
   }
   
   private static void getTotalMemory(Context c) {
	   String memInfoPath = "/proc/meminfo";
	   String firstLine = "";
	   try {
		   FileReader fileReader = new FileReader(memInfoPath);
		   BufferedReader bufferedReader = new BufferedReader(
				   fileReader, 8192);
		   firstLine = bufferedReader.readLine();
		   // Splits on runs of whitespace, so "MemTotal:   2048000 kB" gives the fields
		   // "MemTotal:", "2048000" and "kB", and fields[1] is the size in kB.
		   String fields[] = firstLine.split("\\s+");
		   for (String num : fields) {
			   Log.i(firstLine, num + "\t");
		   }
		   
		   // 将KB的内存大小装换成B
		   initial_memory = (long) Integer.parseInt(fields[1]) * 1024;
		   bufferedReader.close();
	   } catch (IOException e1) {
	   }
   }
   
   public static int getNativeHeapAllocatedSize() {
	   // One MemoryInfo is allocated lazily and refilled on every call.
	   if(memoryInfo==null){
		   memoryInfo = new Debug.MemoryInfo();
	   }
	   Debug.getMemoryInfo(memoryInfo);
	   // Returns the total proportional set size of this process in KB, not only the native heap.
	   return memoryInfo.getTotalPss();
   }
   
  public static int getNativeHeapFreeSize() {
	   ActivityManager am = (ActivityManager) context.getApplicationContext()
				.getSystemService(android.content.Context.ACTIVITY_SERVICE);
	   ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	   am.getMemoryInfo(mi);
       // availMem is in bytes, so it is divided by 1024 to give KB before the int cast.
       long availMem = mi.availMem / 1024;
       return (int) availMem;
   }
  /**
   * synchronized keeps the read, reset and increment of date and orderNum consistent across
   * threads.
   */
  public synchronized  static String getOrderNo(){
	  SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
	  String nowDate = sdf.format(new Date());
	  if(date==null || !date.equals(nowDate)){
		  date = nowDate;
		  orderNum = 0;
	  }
	  orderNum++;
	  // The 10-digit minute stamp is shifted four decimal places and the counter added. The third
	  // call within minute stamp S therefore yields S followed by 0003.
	  long orderNo = Long.parseLong(date)*10000;
	  orderNo += orderNum;
	  return orderNo+"";
  }
  public static String read_paltform_from_meta() throws NameNotFoundException {

      ApplicationInfo appInfo = context.getPackageManager()
              .getApplicationInfo(context.getPackageName(),
                      PackageManager.GET_META_DATA);
      String platformValue  = "";
      // getString yields null when the key is absent or stored as a number, so the integer form is
      // tried next. An int 7 becomes "7", while a missing key or a 0 leaves the empty string.
      String platformStringValue = appInfo.metaData.getString("bxj_platform");
      if(platformStringValue == null){
          int platformIntValue = appInfo.metaData.getInt("bxj_platform");
          if(platformIntValue != 0){
              platformStringValue = String.format("%d", platformIntValue);
              platformValue = platformStringValue;
          } 
      }else{
          platformValue = platformStringValue;
      }

      return platformValue;
  }
}
