// Stand-in for Cocos2d-x's Lua bridge: no Lua runs here, so each call is logged with its handle.
// Lua's state belongs to the GL thread, so a call from anywhere else is refused.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		if (!Cocos2dxActivity.onGLThread()) {
			throw new IllegalStateException("Lua called off the GL thread");
		}
		Log.i(TAG, "call " + luaFunctionId + " " + value);
		// Always 0; Cocos2d-x returns the Lua function's result.
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release " + luaFunctionId);
		return 0;
	}
}
