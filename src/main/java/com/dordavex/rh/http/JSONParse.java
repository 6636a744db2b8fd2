/*
 * Turns server JSON replies into InitMessage, LoginMessage and PayMessage beans. Each parser
 * checks the root Result flag before reading the nested Data object. Apart from
 * parsePayInnerCallBack, each parser also copies selected values into static WatchDog fields, so
 * those fields reflect the last reply parsed. Results are returned as Object, so callers must cast
 * them.
 */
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
		JSONObject jsonRoot = new JSONObject(mess);
		// optBoolean gives false when Result is missing or not a boolean, which skips the Data
		// branch.
		boolean iResult = jsonRoot.optBoolean("Result");
		result.setResult(iResult);
		result.setMessage(jsonRoot.optString("Msg"));
		// 第三方
		WatchDog.loginType = jsonRoot.optString("Login");
		// 第三方和2.0版默认登录
		WatchDog.loginFalse = jsonRoot.optString("Login_Msg");
		if (iResult) {
			// getJSONObject throws JSONException when Data is absent, so a true Result requires
			// Data.
			JSONObject jsonData = jsonRoot.getJSONObject("Data");
			result.setIfOpenSelf(jsonData.optString("ifOpenSelf"));
			result.setType(jsonData.optString("type"));
			result.setUpdate(jsonData.optBoolean("update"));
			result.setUrl(jsonData.optString("url"));
			result.setInfo(jsonData.optString("info"));

			JSONObject jsonInit = jsonData.optJSONObject("init");

			if (jsonInit != null) {
				// A missing or non-numeric loginId makes parseInt throw NumberFormatException, not
				// JSONException. By then the bean fields and loginType have already been set.
				WatchDog.loginId = Integer.parseInt(jsonInit.optString("loginId"));
				WatchDog.loginKey = jsonInit.optString("loginKey");
				WatchDog.appid = jsonInit.optString("appid");
				WatchDog.privateKey = jsonInit.optString("privateKey");
				WatchDog.publicKey = jsonInit.optString("publicKey");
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
		JSONObject jsonRoot = new JSONObject(mess);
		boolean result = jsonRoot.optBoolean("Result");
		loginMsg.setResult(result);
		loginMsg.setMessage(jsonRoot.optString("Msg"));
		if (result) {
			// As in parseInitMsg, a true Result without Data throws JSONException here.
			JSONObject jsonData = jsonRoot.getJSONObject("Data");
			loginMsg.setTimestamp(jsonData.optString("Timestamp"));
			loginMsg.setUid(jsonData.optString("Uid"));
			loginMsg.setUserName(jsonData.optString("Username"));
			loginMsg.setSign(jsonData.optString("sign"));
			loginMsg.setToken(jsonData.optString("Token"));
			loginMsg.setVerifySign(jsonData.optString("VerifySign"));
			loginMsg.setUserType(jsonData.optInt("UserType"));
			// AccessToken is copied only for a successful login; a failed one leaves the earlier
			// value in place.
			WatchDog.accessToken = jsonData.optString("AccessToken");
		}
		// Set from the root Token whatever the Result, so a failed login also overwrites paytoken,
		// with the empty string if Token is absent.
		WatchDog.paytoken = jsonRoot.optString("Token");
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
		JSONObject jsonRoot = new JSONObject(mess);
		Log.i("kk","data----" + mess);
		boolean result = jsonRoot.optBoolean("Result");
		// Stores the Result value as text, such as "true" or "false", or the empty string when it
		// is absent.
		WatchDog.payType = jsonRoot.optString("Result");
		pm.setResult(result);
		pm.setMessage(jsonRoot.optString("Msg"));
		if (result) {
			JSONObject jsonData = jsonRoot.getJSONObject("Data");
			// ext and ifOpenSelf are both read with throwing getters, so a successful reply
			// missing either one raises JSONException.
			JSONObject jsonExt = jsonData.getJSONObject("ext");
			WatchDog.serial = jsonExt.optString("serial");
			WatchDog.app_user_id = jsonExt.optString("app_user_id");
			WatchDog.app_order_id = jsonExt.optString("app_order_id");

			Log.i("kk","serial----" + WatchDog.serial);
			Log.i("kk","app_user_id----" + WatchDog.app_user_id);
			Log.i("kk","app_order_id----" + WatchDog.app_order_id);

			pm.setIfOpenSelf(jsonData.getString("ifOpenSelf"));
			pm.setUid(jsonData.optString("Uid"));
			pm.setOrderid(jsonData.optString("orderid"));
		} else {
			// On failure the server message is kept in payFalse, and the serial and order fields
			// keep their earlier values.
			WatchDog.payFalse = jsonRoot.optString("Msg");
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
		PayMessage pm = new PayMessage();
		JSONObject jsonRoot = new JSONObject(mess);
		// Only the Result flag is read; Msg and Data are ignored.
		boolean result = jsonRoot.optBoolean("Result");
		pm.setResult(result);
		return pm;
	}



}
