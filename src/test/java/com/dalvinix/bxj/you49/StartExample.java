/*
 * Runs the same launch path as LaunchTest with no assertions. Log calls are echoed to stdout, and
 * the test waits only for some "-----msg:" line, so it ends on init success or failure alike.
 */
package com.dalvinix.bxj.you49;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidshare.LaunchActivity;

import java.time.Duration;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start example (README): the app launched as Android does, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		// This is set before prepare swaps System.out, so log lines go to the real console and
		// never into the buffer that printed searches.
		ShadowLog.stream = System.out;
		Game.prepare();
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
		Log.i("StartExample", "launched " + launch.getLocalClassName());
		// Two seconds lets LaunchActivity's delayed start of AppActivity fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(launch).getNextStartedActivity();
		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		Log.i("StartExample", "started " + game.getClass().getName());
		Game.await(() -> Game.printed("-----msg:"));
	}
}
