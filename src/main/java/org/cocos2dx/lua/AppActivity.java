/*
 * The Cocos2d-x Lua host activity. It stores itself in a static field, starts Api and then SDK in
 * onCreate, shows the logo over the game, and passes resume, pause and destroy on to SDK.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import androidshare.Api;
import game.SDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's main activity, opened by LaunchActivity: it starts Api and the SDK for the Lua game. */
public class AppActivity extends Cocos2dxActivity {
	public static AppActivity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before Api.init and SDK.init so static code can reach the activity from then on.
		context = this;
		Api.init(this);
		SDK.init(this);
		// SDK.callGame hides it once the game is shown.
		Api.showLogo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each SDK hook runs after the matching super call.
		SDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDK.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDK.onDestroy();
	}
}
