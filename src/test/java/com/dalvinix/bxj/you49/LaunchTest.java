/*
 * Launches the app through its launcher intent. LaunchActivity must start AppActivity at 2000 ms
 * and not at 1900 ms. AppActivity is then built from that intent, and the test waits for init to
 * print success.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidshare.LaunchActivity;

import java.time.Duration;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Before
	public void setUp() throws Exception {
		Game.prepare();
	}

	@Test
	public void launcherOpensAppActivityAfterTwoSecondsAndInitReachesItsListener() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();

		// idleFor moves the looper's clock forward. At 1900 ms nothing has started, and the next
		// 100 ms reaches the 2000 ms delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(launch).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(launch).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

		// Robolectric only records the started intent, so the test builds AppActivity from it
		// itself.
		Robolectric.buildActivity(AppActivity.class, next).setup();
		Game.await(() -> Game.printed("-----msg:success"));
	}
}
