/*
 * start registers for accelerometer readings at UI rate, and stop drops every registration of this
 * listener. Each reading is checked axis by axis, and the first axis past the threshold calls
 * controller.shake once for that reading.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while started: a reading past the threshold on any axis (gravity
 * alone gives about 9.8) is a shake, handed to the controller.
 */
public final class ShakeDetector implements SensorEventListener {
	static final float THRESHOLD = 15f;
	private final SensorManager sensorManager;
	private final ShakeController controller;

	public ShakeDetector(Context context, ShakeController controller) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.controller = controller;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For example, the values (3, 16, 4) trigger on the second axis. The values (-15, 0, 9.8)
		// do not, because the test is strictly greater than 15.
		for (int i = 0; i < 3; i++)
			if (Math.abs(event.values[i]) > THRESHOLD) {
				controller.shake();
				return;
			}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
