package com.dordavex.rh.http;

import android.util.Log;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;

import org.json.JSONException;
import org.json.JSONObject;

/** JSONParse:string-->json-->实体 */
public class JSONParse {
	private static final String LOGTAG = "JSONParse";

	/**
	 * 解析初始化信息
	 * @param mess
	 * @return
	 * @throws JSONException
	 */
	public static Object parseInitMsg(String mess) throws JSONException {
		InitMessage result = new InitMessage();
		JSONObject jsonObj0 = new JSONObject(mess);
		boolean iResult = jsonObj0.optBoolean("Result");
		result.setResult(iResult);
		result.setMessage(jsonObj0.optString("Msg"));
		// 第三方
		WatchDog.loginType = jsonObj0.optString("Login");
		// 第三方和2.0版默认登录
		WatchDog.loginFalse = jsonObj0.optString("Login_Msg");
		if (iResult) {
			// Data is required when Result is true. getJSONObject throws JSONException if it is
			// absent.
			JSONObject jsonObj = jsonObj0.getJSONObject("Data");
			result.setIfOpenSelf(jsonObj.optString("ifOpenSelf"));
			result.setType(jsonObj.optString("type"));
			result.setUpdate(jsonObj.optBoolean("update"));
			result.setUrl(jsonObj.optString("url"));
			result.setInfo(jsonObj.optString("info"));

			JSONObject jsonObj2 = jsonObj.optJSONObject("init");

			if (jsonObj2 != null) {
				// optString returns "" for a missing loginId. parseInt then throws
				// NumberFormatException, which is not a JSONException.
				WatchDog.loginId = Integer.parseInt(jsonObj2.optString("loginId"));
				WatchDog.loginKey = jsonObj2.optString("loginKey");
				WatchDog.appid = jsonObj2.optString("appid");
				WatchDog.privateKey = jsonObj2.optString("privateKey");
				WatchDog.publicKey = jsonObj2.optString("publicKey");
			}

		}

		return result;

	}

	/**
	 * 渠道登录Data数据: Timestamp, Uid, Username, sign,
	 * Token, VerifySign, UserType
	 * 
	 * @param mess
	 * @return
	 * @throws JSONException
	 */
	public static Object parseLogon(String mess) throws JSONException {
		LoginMessage loginMsg = new LoginMessage();
		JSONObject jsonObj0 = new JSONObject(mess);
		boolean result = jsonObj0.optBoolean("Result");
		loginMsg.setResult(result);
		loginMsg.setMessage(jsonObj0.optString("Msg"));
		if (result) {
			JSONObject jsonObj = jsonObj0.getJSONObject("Data");
			loginMsg.setTimestamp(jsonObj.optString("Timestamp"));
			loginMsg.setUid(jsonObj.optString("Uid"));
			loginMsg.setUserName(jsonObj.optString("Username"));
			loginMsg.setSign(jsonObj.optString("sign"));
			loginMsg.setToken(jsonObj.optString("Token"));
			loginMsg.setVerifySign(jsonObj.optString("VerifySign"));
			loginMsg.setUserType(jsonObj.optInt("UserType"));
			// AccessToken is set only on success, so a failed login keeps the previous value.
			WatchDog.accessToken = jsonObj.optString("AccessToken");
		}
		// Read from the top level whatever the result, so paytoken becomes "" when Token is
		// absent.
		WatchDog.paytoken = jsonObj0.optString("Token");
		return loginMsg;
	}

	/**
	 * 解析充值信息
	 * @param mess
	 * @return
	 * @throws JSONException
	 */
	public static Object parsePay(String mess) throws JSONException {
		PayMessage pm = new PayMessage();
		JSONObject jsonObj0 = new JSONObject(mess);
		Log.i("kk","data----" + mess);
		boolean result = jsonObj0.optBoolean("Result");
		// Stores Result as text, e.g. "true" or "false", or "" when the key is absent.
		WatchDog.payType = jsonObj0.optString("Result");
		pm.setResult(result);
		pm.setMessage(jsonObj0.optString("Msg"));
		if (result) {
			JSONObject jsonObj = jsonObj0.getJSONObject("Data");
			// ext is required on success. Its absence throws JSONException before any WatchDog
			// field is set.
			JSONObject jsonext = jsonObj.getJSONObject("ext");
			WatchDog.serial = jsonext.optString("serial");
			WatchDog.app_user_id = jsonext.optString("app_user_id");
			WatchDog.app_order_id = jsonext.optString("app_order_id");

			Log.i("kk","serial----" + WatchDog.serial);
			Log.i("kk","app_user_id----" + WatchDog.app_user_id);
			Log.i("kk","app_order_id----" + WatchDog.app_order_id);

			// Uses getString, so a missing ifOpenSelf throws, unlike the optString fields.
			pm.setIfOpenSelf(jsonObj.getString("ifOpenSelf"));
			pm.setUid(jsonObj.optString("Uid"));
			pm.setOrderid(jsonObj.optString("orderid"));
		} else {
			WatchDog.payFalse = jsonObj0.optString("Msg");
		}

		return pm;
	}

	/**
	 * 解析充值信息
	 * @param mess
	 * @return
	 * @throws JSONException
	 */
	public static Object parsePayInnerCallBack(String mess) throws JSONException {
		// Only Result is read. The message and other fields stay unset.
		PayMessage pm = new PayMessage();
		JSONObject jsonObj0 = new JSONObject(mess);
		boolean result = jsonObj0.optBoolean("Result");
		pm.setResult(result);
		return pm;
	}



}
