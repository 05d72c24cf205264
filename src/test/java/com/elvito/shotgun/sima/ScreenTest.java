package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Starts gun screens as a user does, through Main_Act's buttons, and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	@Before
	public void freshSharedState() {
		Main_Act.actionCount = 0;
		Main_Act.adLoading = false;
	}

	/** Taps the launcher's button and starts the screen it asks for, with an accelerometer. */
	static <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Main_Act main = Robolectric.buildActivity(Main_Act.class).setup().get();
		main.findViewById(button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
		idle(0);
		controller.windowFocusChanged(true);
		idle(0);
		return controller;
	}

	static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean played(Object owner, String pool, int sound) {
		return shadowOf((SoundPool) field(owner, pool)).wasResourcePlayed(sound);
	}

	static int picture(Activity screen, int view) {
		return shadowOf(((ImageView) screen.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	static void tap(Activity screen, int view) {
		View target = screen.findViewById(view);
		target.performClick();
	}
}
