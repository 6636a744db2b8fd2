/*
 * Connects Lua game code running in Cocos2d-x to the Sjyx platform SDK. init must run first,
 * because it stores the activity that most other methods pass to Sjyx or use to post work to a
 * thread. login and exitGame keep Lua function handles in static fields. Later, SDK listeners pass
 * those handles to callBack, which invokes the Lua function on the GL thread and then releases it.
 * pay and the role-reporting methods parse a JSON string from Lua and map its keys onto Sjyx
 * calls.
 */
package game;

import android.content.Intent;

import androidshare.Api;
import androidshare.NoticeActivity;

import com.galneza.common.ApiListenerInfo;
import com.galneza.common.ExitListener;
import com.galneza.common.InitListener;
import com.galneza.common.LoginMessageInfo;
import com.galneza.common.Sjyx;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
	/**
	 * Set only by init and null until then, so every method that uses it must be called after
	 * init.
	 */
	private static Cocos2dxActivity context;
	/**
	 * Lua handles stored by login: the first answers a successful login, the second an SDK-side
	 * logout; both stay 0 until login runs.
	 */
	private static int loginRhand = 0;
	private static int m_nLoginOutHandle = 0;

	// 退出sdk的sure和quit回调函数
	private static int m_nSureExitHandler = 0;
	/**
	 * Set by exitGame and read by sureExitCallback and cancelExitCallback respectively.
	 */
	private static int m_nCancelExitHandler = 0;

	public static void init(Cocos2dxActivity ownContext) {
		context = ownContext;

		// The three Sjyx lifecycle calls come before initInterface; the init result is only
		// printed to stdout and is never passed to Lua.
		Sjyx.startWelcomanie(context);
		Sjyx.applicationInit(context);
		Sjyx.onCreate(context);
		Sjyx.initInterface(context, PARAMS.APP_ID, PARAMS.APP_KEY, "", true, new InitListener(){
            @Override
            public void fail(String arg0) {
            	System.out.println("-----msg:"+arg0);
            }
            @Override
            public void Success(String arg0) {
            	System.out.println("-----msg:"+arg0);
            }
        });
		
		// Any logout reported by the SDK is forwarded to the logout handle that login stored.
		Sjyx.setUserListener(new UserApiListenerInfo() {

            @Override
            public void onLogout(Object data) {
			    logoffSuccessCallBack();
            }
        });
    }
	
	// 登录
	public static void login(int rhand, int logouthand) throws JSONException {
		// The handles are saved before Sjyx.login so they are already in place when the listener
		// fires.
		loginRhand = rhand;
		m_nLoginOutHandle = logouthand;
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.setAppid(PARAMS.APP_ID);
		loginInfo.setAppkey(PARAMS.APP_KEY);
		loginInfo.setAgent("");
		// Server id and orientation are fixed here, not taken from the caller.
		loginInfo.setServer_id("001");
		loginInfo.setOritation("portrait");
		Sjyx.login(context, loginInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
				// A null result produces no Lua callback at all.
				if(data!=null) {
					LoginMessageInfo msg = (LoginMessageInfo) data;
					String userName = msg.getUserName();
					String uid = msg.getUid();
					String sign = msg.getSign();
					String token = msg.getToken();

					// Every field goes through String.valueOf and JSONObject.quote, so quotes
					// inside a value are escaped and a null field becomes the quoted text "null";
					// for example, uid 42 and userName bob give {"uid":"42", "userName":"bob",
					// ...}.
					String args = "{\"uid\":%s, \"userName\":%s, \"sign\":%s, \"token\":%s}";
					String pa = String.format(args, JSONObject.quote(String.valueOf(uid)),
							JSONObject.quote(String.valueOf(userName)), JSONObject.quote(String.valueOf(sign)),
							JSONObject.quote(String.valueOf(token)));
					
					loginSuccessCallBack(pa);
				}
            }
        });
    }
	
	// 登出
	public static void logoff() {
	}

	// 用户中心
	public static void showUserCenter() {
		System.out.print("");
	}

	// 充值，userInfo为JSON字符串
	public static void pay(String userInfo) {
		System.out.print("");

		try{

		// All eight keys are required; a missing key makes getString throw, and the catch below
		// then stops the payment before Sjyx is reached.
		JSONObject js = new JSONObject(userInfo);
        String serverId = js.getString("serverId");
        String RoleName = js.getString("RoleName");
        String roleLevel = js.getString("roleLevel");
        String RoleId = js.getString("RoleId");
        String accountId = js.getString("accountId");
        String subject = js.getString("subject");
        String fee = js.getString("fee");
        String dealseq = js.getString("dealseq");
		// The bill number comes from Api.getOrderNo, while the caller's dealseq travels only as
		// extra info.
		String billNo = Api.getOrderNo();

		SjyxPaymentInfo info = new SjyxPaymentInfo();
		info.setAppId(PARAMS.APP_ID);
		info.setAppKey(PARAMS.APP_KEY);
		//渠道标识
		info.setAgent("");
		//区服ID
		info.setServerId(serverId);
		//角色名字
		info.setRolename(RoleName);
		//等级
		info.setLevel(roleLevel);
		//角色id
		info.setRoleid(RoleId);
		//用户的Uid
		info.setGameuid(accountId);
		//道具名字
		info.setProductname(subject);
		//金额
		info.setAmount(fee);
		//订单号
		info.setBillNo(billNo);
		info.setExtraInfo(dealseq);
		info.setUid("");
		//倍数
		info.setMultiple(1);
		//游戏币
		info.setGameMoney(subject);
        
        // The success listener only calls super, so no result of a payment ever reaches Lua.
        Sjyx.payment(context, info, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }
        });

		}
		catch(Exception ex){
            // Any failure is only printed and pay returns normally, with no Lua callback.
            ex.printStackTrace();
        }

	}

	// 登录成功回调
	public static void loginSuccessCallBack(String param) {
		callBack(loginRhand, param);
	}

	// 登出成功回调
	public static void logoffSuccessCallBack() {
		callBack(m_nLoginOutHandle, "");
	}

	// Lua回调函数，参数是Lua的回调句柄及需要的参数，在GL线程中执行
	private static void callBack(final int rhand, final String param) {
		// The Lua function runs on the GL thread, and its handle is released right after the call.
		// Lua must therefore supply a fresh handle for each login or exit request.
		context.runOnGLThread(new Runnable()
		{
			public void run()
			{
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(rhand, param);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(rhand);
			}});
	}

	// 展示SDK公告
	private static void backGame() {
		// Starts NoticeActivity from the stored activity.
		Intent intent = new Intent(context,NoticeActivity.class); 
		context.startActivity(intent);
	}
	// 退出sdk
	public static void exitGame(int sureHand, int cancelHand) {
		m_nSureExitHandler = sureHand;
		m_nCancelExitHandler = cancelHand;
		
		// Sjyx.exit is posted to the UI thread because Lua calls arrive on the GL thread.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        Sjyx.exit(context,new ExitListener() {
		            @Override
		            public void fail(String arg0) {
		            }
		            @Override
		            public void ExitSuccess(String arg0) {
		                // On a confirmed exit, the activity is finished and the process ends with
		                // status 0; a failed exit does nothing.
		                context.finish();
		                System.exit(0);
		            }
		        });
			}});
	}
	
	// 退出回调
	public static void sureExitCallback() {
		callBack(m_nSureExitHandler, "");
	}
	public static void cancelExitCallback() {
		callBack(m_nCancelExitHandler, "");
	}
	
	/**
	 * These lifecycle hooks have empty bodies.
	 */
	public static void onResume() {

	}

	public static void onPause() {

	}

	public static void onDestroy() {}
	
	// 提交角色数据（进入服务器）
	public static void submitRoleData(String param) throws JSONException {
	   	// All five keys are required, and a JSONException from a missing one propagates to the
	   	// caller. The last three arguments are fixed values, and only the event string differs
	   	// from on_role_register and on_role_levelup.
	   	JSONObject js = new JSONObject(param);
        String roleId = js.getString("roleId");
        String roleName = js.getString("roleName");
        String roleLevel = js.getString("roleLevel");
        String serverId = js.getString("serverId");
        String serverName = js.getString("serverName");
	   	  Sjyx.setExtData(context,
	   	          "",
	   	          "enterServer",
	   	          roleId,
	   	          roleName,
	   	          roleLevel,
	   	          serverId,
	   	          serverName,
	   	          "0",
	   	          "9",
	   	          "49工会+hh呵呵");
	}

	// 自助客服系统
	public static void showCustomHelpCenter(String param) throws JSONException {
		JSONObject jsonExData = new JSONObject(param);
		// Both values are discarded, so the only effect is a JSONException when a key is missing
		// or the JSON is invalid.
		jsonExData.getString("server_id");
		jsonExData.getString("role_name");
	}

	// 隐藏Logo视图
	public static void callGame() {
        Api.hideLogoView();	
	}
	
	/**
	 * Sends the same payload as submitRoleData, with the event string "createRole".
	 */
	public static void on_role_register(String param) throws JSONException{
	   	  JSONObject js = new JSONObject(param);
        String roleId = js.getString("roleId");
        String roleName = js.getString("roleName");
        String roleLevel = js.getString("roleLevel");
        String serverId = js.getString("serverId");
        String serverName = js.getString("serverName");
	   	  Sjyx.setExtData(context,
	   	          "",
	   	          "createRole",
	   	          roleId,
	   	          roleName,
	   	          roleLevel,
	   	          serverId,
	   	          serverName,
	   	          "0",
	   	          "9",
	   	          "49工会+hh呵呵");
	}
	
	/**
	 * Sends the same payload as submitRoleData, with the event string "levelUp".
	 */
	public static void on_role_levelup(String param) throws JSONException{
	   	  JSONObject js = new JSONObject(param);
        String roleId = js.getString("roleId");
        String roleName = js.getString("roleName");
        String roleLevel = js.getString("roleLevel");
        String serverId = js.getString("serverId");
        String serverName = js.getString("serverName");
	   	  Sjyx.setExtData(context,
	   	          "",
	   	          "levelUp",
	   	          roleId,
	   	          roleName,
	   	          roleLevel,
	   	          serverId,
	   	          serverName,
	   	          "0",
	   	          "9",
	   	          "49工会+hh呵呵");
	}
}
