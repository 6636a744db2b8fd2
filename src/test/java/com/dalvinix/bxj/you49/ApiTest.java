/*
 * Robolectric tests of Api's static helpers against a started AppActivity: package, version and
 * device info, platform metadata, memory figures in kB, order numbers per minute, the signing key
 * hash toast, shake handling and the launch logo. Each test starts from Game.prepare and
 * Game.start, and compares Game.lua() with the Lua calls it expects.
 */
package com.dalvinix.bxj.you49;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import androidshare.Api;
import game.SDK;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
	private AppActivity activity;

	@Before
	public void setUp() throws Exception {
		Game.prepare();
		activity = Game.start();
	}

	@Test
	public void appAndDeviceInfo() throws Exception {
		assertEquals("com.dalvinix.bxj.you49", Api.getPackage());
		assertEquals("49", Api.getVersionCode());
		assertEquals("1.4.9", Api.getVersionName());
		// The shadow is given a device id first, so getDeviceId has a known value to return.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("864049000000049");
		assertEquals("864049000000049", Api.getDeviceId());

		assertEquals("you49", Api.read_paltform_from_meta());
		// This bundle is the live one inside the shadow's package info, so each edit is what the
		// next read_paltform_from_meta sees: int 7 reads as "7", while 0 and a missing key both
		// read as "".
		Bundle meta = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		meta.putInt("bxj_platform", 7);
		assertEquals("7", Api.read_paltform_from_meta());
		meta.putInt("bxj_platform", 0);
		assertEquals("", Api.read_paltform_from_meta());
		meta.remove("bxj_platform");
		assertEquals("", Api.read_paltform_from_meta());
	}

	@Test
	public void memoryFiguresInKb() throws Exception {
		// The first line of /proc/meminfo is MemTotal, and its second field is the size in kB;
		// "MemTotal: 16316412 kB" gives 16316412.
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		assertEquals(Long.parseLong(memTotal.split("\\s+")[1]), Api.getNativeHeapSize());

		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 3L << 30 bytes is 3 GiB, and in kB that is 3 << 20 = 3145728, the expected free size.
		info.availMem = 3L << 30;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
		assertEquals(3 << 20, Api.getNativeHeapFreeSize());
	}

	@Test
	public void orderNumbersCountWithinAMinuteAndRestartWithTheNext() throws Exception {
		// Reflection resets Api's private date field each round, so the next getOrderNo starts a
		// new count.
		Field date = Api.class.getDeclaredField("date");
		date.setAccessible(true);
		SimpleDateFormat minute = new SimpleDateFormat("yyMMddHHmm");
		String stamp, first, second;
		// Repeats if the minute changed between taking stamp and the second getOrderNo, since both
		// numbers must carry stamp's minute.
		do {
			date.set(null, "0001010000");
			stamp = minute.format(new Date());
			first = Api.getOrderNo();
			second = Api.getOrderNo();
		} while (!stamp.equals(minute.format(new Date())));
		// Expected form: the ten-digit minute stamp followed by a four-digit count, 0001 then
		// 0002.
		assertEquals(stamp + "0001", first);
		assertEquals(stamp + "0002", second);
	}

	@Test
	public void keyHashToastsTheSha1OfTheSignature() throws Exception {
		// Any bytes serve as the certificate; only their SHA-1 is compared.
		byte[] cert = {0x30, 0x49, 0x01, 0x02};
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(
				activity.getPackageName()).signatures = new Signature[] {new Signature(cert)};
		Api.testKeyHash();
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(cert);
		// Base64.DEFAULT adds a trailing newline, and both sides use it, so the toast text is
		// compared with that newline included.
		assertEquals(Base64.encodeToString(sha1, Base64.DEFAULT), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shakeCallsTheEndHandleOnceAndSmallMovesNothing() {
		SensorManager sensors = activity.getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Added before Api.dealShake, so a default accelerometer exists when one is looked up.
		shadowOf(sensors).addSensor(accelerometer);
		Api.dealShake(1, 2, 3);

		// The first event only primes the previous reading. The second differs by (1, 0.5, 0),
		// about 1.1, far under 15, so no Lua call is expected.
		move(sensors, accelerometer, 0, 0, 9.8f);
		move(sensors, accelerometer, 1, 0.5f, 9.8f);
		// idle() runs everything posted to the main looper, so a queued Lua call would show up
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.emptyList(), Game.lua());

		// By ShakeListener's measure both jumps are large, about 18.6 and then about 36.9, yet
		// exactly one entry, "call 3 ", is expected.
		move(sensors, accelerometer, 14, 12, 3);
		move(sensors, accelerometer, -14, -12, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("call 3 "), Game.lua());
	}

	private static void move(SensorManager sensors, Sensor sensor, float x, float y, float z) {
		// Delivers the event straight to the registered listeners, each with its own nanoTime
		// timestamp.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] {x, y, z}).setTimestamp(System.nanoTime()).build());
	}

	@Test
	public void logoCoversTheGameUntilCallGame() {
		// The logo image sits directly in the activity's content frame, has a drawable and is
		// visible.
		assertSame(activity.findViewById(android.R.id.content), Api.image.getParent());
		assertNotNull(Api.image.getDrawable());
		assertEquals(View.VISIBLE, Api.image.getVisibility());
		SDK.callGame();
		// The hidden state is checked only after the main looper has run the work that callGame
		// queued.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, Api.image.getVisibility());
	}
}
