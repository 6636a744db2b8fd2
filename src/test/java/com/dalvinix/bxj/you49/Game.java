/*
 * Prepares each test and drives the app from outside. prepare resets RhServer and the WatchDog
 * init flags and tees System.out into a buffer. start builds AppActivity, and started also waits
 * until init has printed success. await and settle pump the main looper while background requests
 * finish. lua and messages read ShadowLog by tag. prepare must run before printed, because the
 * buffer is null until then.
 */
package com.dalvinix.bxj.you49;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordavex.rh.config.WatchDog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rhserver.RhServer;

/** Starts the game as Android does, against the RH server stand-in, and reads what it printed. */
final class Game {
	/**
	 * This is captured once, when the class loads. A later prepare therefore tees to the real
	 * console instead of wrapping the previous tee.
	 */
	private static final PrintStream console = System.out;
	private static ByteArrayOutputStream printed;

	/** The RH stand-in running with its default settings, init not yet answered, stdout recorded. */
	static void prepare() throws IOException {
		RhServer.start(RuntimeEnvironment.getApplication());
		// Tests assign RhServer's static fields (route, updateType, login) before starting, so
		// each prepare clears what the last call left.
		RhServer.reset();
		// InitTest reads these after init, so they must start from false and empty rather than
		// from an earlier start's values.
		WatchDog.ifInitEd = false;
		WatchDog.ifOpenSelf = "";
		printed = new ByteArrayOutputStream();
		final OutputStream both = printed;
		// Each byte goes both to the console and to the buffer. The buffer keeps everything since
		// prepare, so printed can match output from an earlier start in the same test.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) throws IOException {
				console.write(b);
				both.write(b);
			}
		}, true));
	}

	/** AppActivity started, as LaunchActivity opens it; its init request is on its way. */
	static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** AppActivity started and its init answered with success. */
	static AppActivity started() {
		AppActivity activity = start();
		await(() -> printed("-----msg:success"));
		return activity;
	}

	static boolean printed(String text) {
		return printed.toString().contains(text);
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	static void await(BooleanSupplier condition) {
		// The condition is checked before the looper runs, so one that already holds returns at
		// once. Otherwise it is polled about every 10 ms until the 10000 ms deadline passes.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			settle(10);
		}
	}

	/** Runs the main looper for ms, long enough for a loopback request that nothing waits on. */
	static void settle(long ms) {
		// When ms is 0 the loop never runs and only the final idle happens. The 5 ms sleeps give
		// background threads time to post their results to the main looper.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// This last idle runs whatever was posted during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What reached Lua, one entry a call: "call HANDLE VALUE" or "release HANDLE". */
	static List<String> lua() {
		return messages(Cocos2dxLuaJavaBridge.TAG);
	}

	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<>();
		// Entries come back in logging order. Nothing here or in prepare clears ShadowLog, so the
		// list holds the test's whole history unless a test calls ShadowLog.clear().
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
