/*
 * Routes a game's init, login and payment calls either to the Sjyx SDK or to the XmwMatrix SDK,
 * picked by the ifOpenSelf value that arrives in DordavexSdk responses ("1" for Sjyx, RH_SDK for
 * XmwMatrix). Each entry point first calls DordavexSdk. Its success callback posts the result
 * through sendData to the static Handler. handleControl then dispatches on the object's runtime
 * type (InitMessage, SjyxPaymentInfo or LoginMessage), not on the message code. State is shared
 * through static fields: the last Context stored, the listeners, rhappid from manifest meta-data,
 * and WatchDog flags. init has to finish before login will start either SDK flow.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.InitListener;
import com.galneza.common.LoginMessageInfo;
import com.galneza.common.Sjyx;
import com.galneza.config.AppConfig;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.update.UpdataDialog;
import com.galneza.user.LoginInfo;
import com.calribex.control.XmwMatrix;
import com.calribex.inface.XmwIDispatcherCallback;
import com.calribex.model.PayInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class Sjyxrh {

	/**
	 * Lazily created by getInstance; exit and the lifecycle hooks are instance methods, so callers
	 * reach them through this object.
	 */
	public static Sjyxrh sjyx = null;

	/**
	 * Overwritten by init, login, exit and the first getInstance call; pay does not set it.
	 * handleControl, the dialogs and Downloadwebview use whichever Context was stored last, and
	 * several of them cast it to Activity.
	 */
	private static Context contxt;

	/**
	 * One PayInfo is shared by every XmwMatrix payment; its fields are overwritten on each pay
	 * before invokePay.
	 */
	static PayInfo payinfo = new PayInfo();

	/**
	 * Message codes for the Handler; every code below is handled the same way, so the object type
	 * rather than the code decides what happens.
	 */
	private static final int init = 1;

	private static final int login = 2;

	private static final int pay = 3;

	private static final int rhlogin = 6;

	private static final int rhpay = 7;

	private static final int rhinit = 8;

	private static final int login49 = 4;

	private static final int pay49 = 5;

	private static int rh_appid;

	public static int rhappid;

	/**
	 * The ifOpenSelf value that selects the XmwMatrix path; "1" selects the Sjyx path instead.
	 */
	public static String RH_SDK = "92";

	private static String rh_appkey;

	public static String rh_serviceId;

	public static String rh_uid;

	public static UpdataDialog data;

	public static UpdataDialog coerce;

	/**
	 * Read from AppConfig when the class loads and read again in handleControl just before
	 * Sjyx.sjInitInterface.
	 */
	private static int sjappid = AppConfig.appId;

	private static String sjappkey = AppConfig.appKey;

	public static ProgressDialog mProgressDialog;
	public static ProgressDialog mAutoLoginWaitingDlg;
	private long pauseTime=0;

	private static InitListener apiRhIListener;

	public static ApiListenerInfo apiRListener;

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * first loads this class, and handleControl runs on that thread. Unknown codes fall to default
	 * and are dropped.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case rhinit:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhlogin:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhpay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case login:
				handleControl(msg.obj, apiRhIListener);
				break;
			case pay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case login49:
				handleControl(msg.obj, apiRhIListener);
				break;
			case pay49:
				handleControl(msg.obj, apiRhIListener);
				break;
			default:
				break;
			}
		}
	};
	
	private static String sdk_uid;

	public String rhappkey = "YOUR_RH_APP_KEY";

	private Sjyxrh() {
	}

	/**
	 * contxt is stored only when the instance is first created; later calls return the same object
	 * and leave contxt unchanged.
	 */
	public static Sjyxrh getInstance(Context context) {
		if (sjyx == null) {
			sjyx = new Sjyxrh();
			contxt = context;
		}
		return sjyx;
	}

	/**
	 * <P>
	 * 主要功能: 初始化接口。
	 * </p>
	 */

	public static void init(Context context, int appId, boolean point,
			String agent, InitListener apiListener) {

		contxt = context;

			// Loads dordavex.properties from assets. An IOException is swallowed and leaves the
			// Properties empty, so an empty agent then becomes null and WebApi.SERVER becomes "".
			Properties properties = new Properties();
			try {
				InputStream in = context.getAssets().open("dordavex.properties");
				properties.load(in);
				in.close();
			} catch (IOException e1) {

			}

			// Only an empty string triggers the fallback to the file's agent; any other value,
			// null included, is passed on unchanged.
			if ("".equals(agent))
				agent = properties.getProperty("agent");
			WebApi.SERVER = properties.getProperty("server", "");
		
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 when the "rhappid" key is absent; the value is reused by pay
			// and by the login step in handleControl.
			rhappid = appInfo.metaData.getInt("rhappid");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			Toast.makeText(context,"rhappid出错" ,
					Toast.LENGTH_SHORT).show();
		}
		// On success the InitMessage is posted as rhinit, and handleControl chooses the SDK from
		// its ifOpenSelf.
		DordavexSdk.getInstance().init(context, rhappid, agent,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object object) {
						// The listener is stored before the message is posted, so handleControl
						// already sees it. A failed init gives the listener its fail code.
						apiRhIListener = apiListener;
						sendData(rhinit, object, handler);
					}

					@Override
					public void onFail(int onStateCode) {
						// The numeric state code reaches the game as text, for example 500 becomes
						// "500".
						apiListener.fail(String.valueOf(onStateCode));
					}
				});
	}

	/**
	 * <P>
	 * 主要功能：传入需设置的参数
	 * </p>
	 * 
	 * @param appId
	 *            :渠道ID
	 * @param appKey
	 *            :渠道KEY
	 * @param serviceId
	 *            :游戏服务器ID
	 * @param oritation
	 *            :游戏方向
	 * @param apiListener
	 *            :登陆监听
	 */
	public static void login(Activity context, int appId, String appKey,
			String serviceId, String oritation, ApiListenerInfo apiListener) {
		contxt = context;

		// rh_serviceId stored here is what handleControl later passes to DordavexSdk.login.
		setLoginMessage(appId, appKey, serviceId);
		// If init has not completed, or ifOpenSelf is neither "1" nor RH_SDK, login returns
		// without ever calling apiListener.
		if (WatchDog.ifInitEd) {
			if (WatchDog.ifOpenSelf.equals("1")) {
				LoginInfo loginInfo = new LoginInfo();
				loginInfo.setAppid(appId);
				loginInfo.setAppkey(appKey);
				loginInfo.setAgent("");
				loginInfo.setServer_id(serviceId);
				loginInfo.setOritation(oritation);
				// The Sjyx result string is turned into a boolean: "fail" gives false and any
				// other value gives true.
				Sjyx.sjLogin(context, loginInfo, new ApiListenerInfo() {

					@Override
					public void onSuccess(Object obj) {
						LoginMessageInfo l = (LoginMessageInfo) obj;
						LoginMessage loginMessage = new LoginMessage();
						loginMessage.setMessage(l.getMessage());

						if (l.getResult().equals("fail")) {

							loginMessage.setResult(false);
						} else {
							loginMessage.setResult(true);
						}

						loginMessage.setSign(l.getSign());

						loginMessage.setToken(l.getToken());

						loginMessage.setUid(l.getUid());

						loginMessage.setUserName(l.getUserName());

						loginMessage.setUserType(l.getUserType());

						loginMessage.setVerifySign(l.getVerifySign());

						// Rewrites the Sjyx object's own result to exactly "success" or "fail";
						// only loginMessage is posted onward.
						if (l.getResult().equals("fail")) {

							l.setResult("fail");
						} else {
							l.setResult("success");
						}
						apiRListener = apiListener;

						// Posted as login49; handleControl's LoginMessage branch then exchanges
						// the Sjyx account for the platform account.
						sendData(login49, loginMessage, handler);
					}
				});
			}

			else if (WatchDog.ifOpenSelf.equals(RH_SDK)) {
				apiRListener = apiListener;
				// Only an explicit landscape configuration sets true; any other orientation value
				// leaves false.
				boolean ifLandscape = false;
				Configuration configuration = contxt.getResources()
						.getConfiguration();
				if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					ifLandscape = true;

				}
				if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
					ifLandscape = false;
				}
				XmwMatrix.getInstance().invokeLogin(contxt,
						new XmwIDispatcherCallback() {

							@Override
							public void onFinished(int code, String data) {
								// Code 99 is ignored. Any other code parses data as JSON, and a
								// missing or empty authorization_code gives no callback. A
								// non-empty code is used as both token and uid.
								if (code == 99) {
								} else {
									try {
										JSONObject jsoData = new JSONObject(
												data);
										String auth_code = jsoData.optString(
												"authorization_code", "");
										if (!"".equalsIgnoreCase(auth_code)) {
											LoginMessage loginMessage = new LoginMessage();
											loginMessage.setMessage("登录成功");
											loginMessage.setResult(true);
											loginMessage.setToken(auth_code);
											loginMessage.setUid(auth_code);
											sendData(rhlogin, loginMessage,
													handler);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

							}
						}, ifLandscape);
			}
		}
	}

	/**
	 * <P>
	 * 主要功能：传入需设置的参数
	 * </p>
	 * 
	 * @param appId
	 *            :渠道ID
	 * @param appKey
	 *            :渠道KEY
	 * @param serviceId
	 *            :游戏服务器ID
	 * @param amount
	 *            :支付金额
	 * @param oritation
	 *            :游戏方向
	 * @param extraInfo
	 *            :额外参数
	 * @param uid
	 *            :用户UID
	 * @param istest
	 *            :是否测试
	 * @param gameMoney
	 *            :游戏货币
	 * @param multiple
	 *            :倍数
	 * @param apiListener
	 *            :支付监听
	 */

	public static void pay(Activity context, int appId, String appKey,
			String agent, String serviceId, String amount, String oritation,
			String extraInfo, String uid, String istest, String gameMoney,
			int multiple, ApiListenerInfo apiListener) {

		try {

			// RH_UID is filled in by a successful login in handleControl. DordavexSdk gets rhappid
			// from the manifest, while the caller's appId and appKey only go into the
			// SjyxPaymentInfo.
			rh_uid = WebApi.RH_UID;

			DordavexSdk.getInstance().pay(context, rhappid, rh_uid, serviceId,
					extraInfo, amount, new ApiRequestListener() {
						@Override
						public void onSuccess(Object object) {

							apiRListener = apiListener;

							PayMessage pm = (PayMessage) object;

							SjyxPaymentInfo sjpn = new SjyxPaymentInfo();
							sjpn.setAgent(agent);
							sjpn.setAppId(appId);
							sjpn.setAmount(amount);
							sjpn.setAppKey(appKey);

							// The bill number and uid come from the DordavexSdk order response,
							// not from the caller's uid argument.
							sjpn.setBillNo(pm.getOrderid());
							sjpn.setExtraInfo(extraInfo);
							sjpn.setGameMoney(gameMoney);
							sjpn.setServerId(serviceId);
							sjpn.setOritation(oritation);
							sjpn.setUid(pm.getUid());
							sjpn.setIsTest(istest);
							sjpn.setMultiple(multiple);
							// This value decides the branch in handleControl: null reports "fail",
							// "1" pays through Sjyx, and RH_SDK pays through XmwMatrix.
							sjpn.setIfOpenSelf(pm.getIfOpenSelf());
							sendData(rhpay, sjpn, handler);
						}

						@Override
						public void onFail(int onStateCode) {
							// Failure is reported through onSuccess with the string "fail", so the
							// game must check the value it receives.
							apiListener.onSuccess("fail");
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * <P>
	 * 主要功能：退出接口
	 * </p>
	 */

	public void exit(Context context) {
		contxt = context;
		// On the XmwMatrix path, code 0 ends the process and code 1 reports an account switch to a
		// registered logout listener; other codes do nothing. Otherwise the process is ended at
		// once.
		if (WatchDog.ifOpenSelf.equals(RH_SDK)) {
			XmwMatrix.getInstance().exitAndChangeXMW((Activity) contxt,
					new XmwIDispatcherCallback() {

						@Override
						public void onFinished(int code, String arg1) {
							if (code == 0) {
								android.os.Process.killProcess(android.os.Process
										.myPid());
							} else if (code == 1) {
								if(Sjyx.useapiListenerInfo!=null){
								Sjyx.useapiListenerInfo
										.onLogout("切换账号");
								}
							}
						}
					});
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			((Activity) context).finish();
		}
	}

	/**
	 * <P>
	 * 主要功能：处理返回消息
	 * </p>
	 */
	private static void handleControl(Object object, InitListener listener) {
		// A null object is ignored; otherwise the runtime type picks the init, payment or login
		// branch.
		if (object != null) {
			if (object instanceof InitMessage) {
				InitMessage im = (InitMessage) object;

				// Set as soon as the init reply arrives, before the chosen SDK's own init has
				// called back, so login can begin straight away.
				WatchDog.ifInitEd = true;
				// Update type "0" shows the optional dialog; any other type shows the forced one.
				if (im.isUpdate()) {
					if (im.getType().equals("0")) {
						SelectUpdata(im.getInfo(), im.getUrl());
					} else {
						CoerceUpdata(im.getInfo(), im.getUrl());
					}
				}
				// Both outcomes of the Sjyx init are forwarded to the game's init listener
				// unchanged.
				if (im.getIfOpenSelf().equals("1")) {
					WatchDog.ifOpenSelf = "1";
					sjappid = AppConfig.appId;
					sjappkey = AppConfig.appKey;
					Sjyx.sjInitInterface(contxt, sjappid, sjappkey, "", true,
							new InitListener() {
								@Override
								public void fail(String msg) {
									apiRhIListener
											.fail(msg.toString());
								}

								@Override
								public void Success(String msg) {
									apiRhIListener.Success(msg
											.toString());
								}
							});
					return;
				}

				else if (im.getIfOpenSelf().equals(RH_SDK)) {
					WatchDog.ifOpenSelf = RH_SDK;
					// 初始化
					XmwMatrix.getInstance().initxmw(contxt,
							new XmwIDispatcherCallback() {

								@Override
								public void onFinished(int code, String data) {
									// Only code 0 reports success; any other init code gives the
									// game no callback.
									if (code == 0) {
										apiRhIListener.Success("success");
									}
								}
							});
					// 添加切换账号回调
					XmwMatrix.getInstance().setChangeUserCallBack(
							new XmwIDispatcherCallback() {

								@Override
								public void onFinished(int code, String arg1) {
									if(Sjyx.useapiListenerInfo!=null){
										Sjyx.useapiListenerInfo
												.onLogout("切换账号");
										}
								}
							});
					// When login is closed and a notice text is present, a non-cancelable notice
					// is shown whose only button exits the app.
					if (WatchDog.loginType.equals("false")
							&& !WatchDog.loginFalse.equals("")) {
						Log.i("kk", "login close");
						CloseShowMsg(contxt, WatchDog.loginFalse);
					}
				}
			} else if (object instanceof SjyxPaymentInfo) {
				SjyxPaymentInfo pm = (SjyxPaymentInfo) object;
				// A null ifOpenSelf reports "fail"; a value that is neither "1" nor RH_SDK gives
				// no callback at all.
				if(pm.getIfOpenSelf()==null){
					apiRListener.onSuccess("fail");
				}
				else if (pm.getIfOpenSelf().equals("1")) {
					SjyxPaymentInfo payInfo = new SjyxPaymentInfo();
					payInfo.setAppId(pm.getAppId());
					payInfo.setAppKey(pm.getAppKey());
					payInfo.setAgent(pm.getAgent());

					payInfo.setServerId(pm.getServerId()); // 设置服务器id

					payInfo.setBillNo(pm.getBillNo());

					payInfo.setAmount(pm.getAmount());// 设置需支付的金额

					payInfo.setOritation(pm.getOritation()); // 游戏支付的方向

					payInfo.setSubject(pm.getSubject());

					payInfo.setExtraInfo(pm.getExtraInfo());// 额外参数

					payInfo.setUid(pm.getUid());

					payInfo.setIsTest(pm.getIsTest());

					payInfo.setGameMoney(pm.getGameMoney());
					payInfo.setMultiple(pm.getMultiple());

					Sjyx.sjPayment((Activity)contxt, payInfo, new ApiListenerInfo() {

						@Override
						public void onSuccess(Object obj) {
							// The game is told "close" whatever object Sjyx returns.
							apiRListener.onSuccess("close");
						}
					});
				}

				else if (pm.getIfOpenSelf().equals(RH_SDK)) {
					// With payments closed, a toast shows WatchDog.payFalse and the listener is
					// not called.
					if (WatchDog.payType.equals("false")) {
						Log.i("kk", "pay close!");
						Toast.makeText(contxt, WatchDog.payFalse,
								Toast.LENGTH_SHORT).show();

					} else {
						String rolleid = "";
						if (pm.getRoleid() != null) {
							if (!pm.getRoleid().equals("")) {
								rolleid = pm.getRoleid();
							}
						}
						// Null or empty amounts become "", and a missing product name becomes a
						// fixed placeholder text.
						String amount = "";
						if (pm.getAmount() != null) {
							if (!pm.getAmount().equals("")) {
								amount = pm.getAmount();
							}
						}
						String productName = "商品名称不存在";
						if (pm.getProductname() != null) {
							if (!pm.getProductname().equals("")) {
								productName = pm.getProductname();
							}
						}
						String BillNo = "";
						if (pm.getBillNo() != null) {
							if (!pm.getBillNo().equals("")) {
								BillNo = pm.getBillNo();
							}
						}
						String exinfo = "";
						if (pm.getExtraInfo() != null) {
							if (!pm.getExtraInfo().equals("")) {
								exinfo = pm.getExtraInfo();
							}
						}
						// Serial, order id and user id come from WatchDog, not from the payment
						// object.
						payinfo.setPurchase_serial(WatchDog.serial);
						payinfo.setAmount(amount);
						payinfo.setApp_subject(productName);
						payinfo.setApp_order_id(WatchDog.app_order_id);
						payinfo.setApp_user_id(WatchDog.app_user_id);
						XmwMatrix.getInstance().invokePay(contxt,
								new XmwIDispatcherCallback() {

									@Override
									public void onFinished(int code,
											String arg1) {

										// Both branches report "close", so the game cannot tell
										// success from failure through this value.
										if (code == 0) {

											apiRListener.onSuccess("close");

										} else {
											
											apiRListener.onSuccess("close");

										}
									}
								}, payinfo);
					}
				}
			} else if (object instanceof LoginMessage) {
				
				// 获取sdk的uid
				
				final LoginMessage lm = (LoginMessage) object;
				// Reached from both SDK paths. It sends the SDK uid and token, plus the server id
				// saved in setLoginMessage, to DordavexSdk to get the platform account.
				DordavexSdk.getInstance().login(
						(Activity) contxt,
						rhappid,
						lm.getUid(),
						rh_serviceId,
						lm.getUserName(),
						lm.getToken(),
						lm.getMoney(),
						lm.getLaString(),
						lm.getIcon(),
						lm.getNick(), new ApiRequestListener() {

							@Override
							public void onSuccess(Object objectc) {
								try {
									LoginMessage l = (LoginMessage) objectc;
									LoginMessageInfo loginMessage = new LoginMessageInfo();
									loginMessage.setMessage(l.getMessage());

									// Turns the boolean result back into the "success" or "fail"
									// string that the Sjyx listener types use.
									if (!l.isResult()) {

										loginMessage.setResult("fail");

									} else {
										loginMessage.setResult("success");


									}

									loginMessage.setSign(l.getSign());

									loginMessage.setToken(l.getToken());
									loginMessage.setUid(l.getUid());
									// Kept so a later pay call can use this uid as rh_uid.
									WebApi.RH_UID = l.getUid();

									loginMessage.setUserName(l.getUserName());

									loginMessage.setTimestamp(l.getTimestamp());

									loginMessage.setUserType(l.getUserType());

									loginMessage.setVerifySign(l
											.getVerifySign());

									// The game is notified before the uid check below, so an empty
									// uid gives a login result followed by an onLogout.
									apiRListener.onSuccess(loginMessage);
									
									getAccessToken();
									// A null or empty platform uid is treated as an account switch
									// and reported through the logout listener, if one is
									// registered.
									if(WebApi.RH_UID==null||WebApi.RH_UID.equals("")){
										if(Sjyx.useapiListenerInfo!=null){
										Sjyx.useapiListenerInfo.onLogout(
												"切换账号");
										}
									}

								} catch (Exception e) {

								}
							}

							@Override
							public void onFail(int onStateCode) {
								LoginMessageInfo loginMessage = new LoginMessageInfo();

								// On failure, the game gets a LoginMessageInfo whose only field
								// set is result "fail".
								loginMessage.setResult("fail");
								
								apiRListener.onSuccess(loginMessage);
							}
						});
			}
		}
	}

	/**
	 * <p>
	 * 主要功能: 发送handle消息
	 * </p>
	 * 
	 * @param num
	 *            消息标识
	 * @param data
	 *            保存消息内容
	 * @param callback
	 */
	public static void sendData(int num, Object data, Handler callback) {
		// obtainMessage takes a pooled Message, and sendToTarget queues it on the Handler's
		// Looper, so SDK callbacks from any thread are handled on that thread.
		Message msg = callback.obtainMessage();
		msg.what = num;
		msg.obj = data;
		msg.sendToTarget();
	}

	/**
	 * <P>
	 * 主要功能：保存登陆须要的游戏参数
	 * </p>
	 */
	private static void setLoginMessage(int appId, String appKey,
			String serviceId) {
		// Only rh_serviceId is read elsewhere in this class, by the login step of handleControl.
		rh_serviceId = serviceId;
		rh_appid = appId;
		rh_appkey = appKey;
	}

	/**
	 * 
	 * <P>
	 * 主要功能：SDK生命周期接口
	 * </p>
	 * 
	 * @param activity
	 */

	public void onCreate(Activity activity) {

	}

	/**
	 * This hook and the other lifecycle, extra-data and welcome methods through startWelcomanie
	 * have empty bodies, so calling them does nothing.
	 */
	public void onstop(Activity activity) {

	}

	public void onDestroy(Activity activity) {

	}

	public void onResume(Activity activity) {

	}

	public void onPause(Activity activity) {
		 
		
		
		
	}

	public void onRestart(Activity activity) {
	
		
		
	}

	public static void onNewIntent(Intent intent) {
	
		
		
	}

	/**
	 * 
	 * <P>
	 * 主要功能：应用销毁接口
	 * </p>
	 * 
	 * @param context
	 */

	public static void applicationDestroy(Context context) {
	
	}

	/**
	 * 
	 * <P>
	 * 主要功能：设置角色扩展数据
	 * </p>
	 * 
	 * @param context
	 */
	public void setExtData(Context context, String Agent, String scene_Id,
			String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName, String balance, String Vip, String partyName) {

	
		
	}

		/**
	 * 
	 * <P>
	 * 主要功能：SDK生命周期接口
	 * </p>
	 * 
	 * @param context
	 */

	public void applicationInit(Context context) {
	

	}
	
	public void startWelcomanie(Activity activity){
		
		
	}

	
	/**
	 * <P>
	 * 主要功能：选择更新方法 界面布局
	 * </p>
	 */
	public static void SelectUpdata(String updataInfo, final String app_url) {
		// Builds a non-cancelable optional update dialog: the update button opens app_url and
		// closes it, and the next button just closes it.
		data = new UpdataDialog(contxt, AppConfig.resourceId(contxt,
				"Sj_MyDialog", "style"), updataInfo, false,
				new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == AppConfig.resourceId(contxt,
								"button_updata", "id")) {
							Downloadwebview(app_url);
							data.dismiss();
						} else if (v.getId() == AppConfig.resourceId(contxt,
								"next_button_updata", "id")) {
							data.dismiss();
						}
					}
				});
		data.setCancelable(false);
		data.show();
	}

	/**
	 * <P>
	 * 主要功能：强制更新 界面布局
	 * </p>
	 */
	public static void CoerceUpdata(String updataInfo, final String app_url) {
		// Builds the forced dialog, passing true to UpdataDialog. The update button opens app_url
		// but leaves the dialog open, and only the next button dismisses it.
		coerce = new UpdataDialog(contxt, AppConfig.resourceId(contxt,
				"Sj_MyDialog", "style"), updataInfo, true,
				new UpdataDialog.UpdataListener() {
					@Override
					public void onClick(View v) {

						if (v.getId() == AppConfig.resourceId(contxt,
								"button_updata", "id")) {
							Downloadwebview(app_url);
						} else if (v.getId() == AppConfig.resourceId(contxt,
								"next_button_updata", "id")) {
							coerce.dismiss();
						}
					}
				});
		coerce.setCancelable(false);
		coerce.show();
	}

	/**
	 * <P>
	 * 主要功能：跳转更新地址
	 * </p>
	 */
	public static void Downloadwebview(String url) {
		// Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser.
		Intent viewIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		contxt.startActivity(viewIntent);
	}

	/**
	 * <P>
	 * 主要功能：不允许登陆时的提示公告
	 * </p>
	 */
	public static void CloseShowMsg(Context context, String text) {
		// A non-cancelable notice whose single button ends the JVM with System.exit(0), so the
		// player cannot go on past it.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("公告");
		dialog.setMessage(text);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setPositiveButton("知道了，下次再玩",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});

		dialog.setCancelable(false);
		dialog.show();
	}


	/**
	 * Confirms quitting: the positive button calls System.exit(0) and the negative one only closes
	 * the dialog.
	 */
	private void ExitDialog(Context context) {
		new AlertDialog.Builder(context)
				.setTitle("")
				.setMessage("真的忍心退出游戏么？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("忍痛退出",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								System.exit(0);
							}
						})
				.setNegativeButton("手误点错",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}
	
	
	/**
	 * Called after each successful platform login, but its body is empty, so that call has no
	 * effect.
	 */
	public static void getAccessToken(){
	}

}
