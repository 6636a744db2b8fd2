/*
 * Turns accelerometer readings into shake callbacks. The constructor registers for readings, each
 * reading is compared with the one before, and a jump large enough calls the OnShakeListener set
 * later. Only the previous reading is kept as state, and stop() ends delivery.
 */
package androidshare;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from its creation until stop(). A change of acceleration between two
 * readings over SHAKE_THRESHOLD is a shake.
 */
public class ShakeListener implements SensorEventListener {
	/** m/s², the length of the change between two readings. */
	private static final float SHAKE_THRESHOLD = 15f;

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	/**
	 * Null until the first event, so the first reading only primes it and can never count as a
	 * shake.
	 */
	private float[] last;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A device without an accelerometer leaves this unregistered, so no shake is ever
		// reported.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Cloned so the kept copy cannot change if the event's array changes later.
		float[] now = event.values.clone();
		float[] before = last;
		last = now;
		if (before == null || onShakeListener == null) {
			return;
		}
		double dx = now[0] - before[0], dy = now[1] - before[1], dz = now[2] - before[2];
		// Example: (0, 0, 9.8) followed by (13, 11.5, 3) differs by (13, 11.5, -6.8), about 18.6,
		// which is a shake. A drift of (1, 0.5, 0) is about 1.1, which is not.
		if (Math.sqrt(dx * dx + dy * dy + dz * dz) > SHAKE_THRESHOLD) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnShakeListener {
		void onShake();
	}
}
