package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import com.elvito.shotgunsimulator.R;

/** Starts gun screens as a user does, through Main_Act's buttons, and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/** The phone's part while another app holds the camera: it can't be opened. */
	@Implements(Camera.class)
	public static class BusyCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	private static ActivityController<? extends Activity> lastOpened;

	@Before
	public void freshSharedState() {
		Main_Act.actionCount = 0;
		Main_Act.adLoading = false;
		// frames come as the clock moves, so an animation takes its own time
		ShadowChoreographer.setPaused(true);
	}

	/** Taps the launcher's button and starts the screen it asks for, on a phone with an accelerometer. */
	static <T extends Activity> T open(int button, Class<T> screen) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Main_Act main = Robolectric.buildActivity(Main_Act.class).setup().get();
		main.findViewById(button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
		lastOpened = controller;
		T started = controller.get();
		idle(100);
		started.onWindowFocusChanged(true);
		idle(100);
		return started;
	}

	/** Lets the time pass in steps shorter than a frame, so animations run their course. */
	static void idle(long millis) {
		for (long step = 0; step < millis; step += 10) {
			ShadowLooper.idleMainLooper(Math.min(10, millis - step), TimeUnit.MILLISECONDS);
		}
		ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
	}

	/** The user leaves the last opened screen for a moment, 40 ms, and comes back. */
	static void leaveAndReturn() {
		lastOpened.pause();
		idle(40);
		lastOpened.resume();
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

	/** The screen's fields of the given type. */
	static <V> java.util.List<V> fields(Object owner, Class<V> type) {
		java.util.List<V> found = new java.util.ArrayList<>();
		for (Field field : owner.getClass().getDeclaredFields()) {
			if (type.isAssignableFrom(field.getType())) {
				found.add(type.cast(field(owner, field.getName())));
			}
		}
		return found;
	}

	/** Whether any of the screen's sound pools played the sound. */
	static boolean played(Activity screen, int sound) {
		for (SoundPool pool : fields(screen, SoundPool.class)) {
			if (shadowOf(pool).wasResourcePlayed(sound)) {
				return true;
			}
		}
		return false;
	}

	static void silence(Activity screen) {
		for (SoundPool pool : fields(screen, SoundPool.class)) {
			shadowOf(pool).clearPlayed();
		}
	}

	static int picture(Activity screen, int view) {
		return shadowOf(((ImageView) screen.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	static void tap(Activity screen, int view) {
		screen.findViewById(view).performClick();
	}

	/** After a shot: the muzzle flash shows for a moment and one shell flies out. */
	static void checkFlashAndShell(Activity screen) {
		View flash = screen.findViewById(R.id.fire_iamge);
		View white = screen.findViewById(R.id.whiteImage);
		assertEquals(View.VISIBLE, flash.getVisibility());
		assertEquals(View.VISIBLE, white.getVisibility());
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.caura_lay)).getChildCount());
		idle(100);
		assertEquals(View.INVISIBLE, flash.getVisibility());
		assertEquals(View.INVISIBLE, white.getVisibility());
	}

	/** Full refills past actionLimit bring up the interstitial 1200 ms after the last; it holds reloads. */
	static void checkAdAfterRefills(Runnable emptyAndRefill) {
		for (int refill = 0; refill <= Main_Act.actionLimit; refill++) {
			emptyAndRefill.run();
		}
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		idle(1200);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(Main_Act.adLoading);
	}

	/** Slow motion and normal speed: the pictures swap and the hammer swings slower or faster. */
	static void checkSpeed(Activity screen) {
		tap(screen, R.id.b3);
		assertEquals(R.drawable.motion_slow_mo2, picture(screen, R.id.b3));
		assertEquals(R.drawable.motion_nol_motion_false, picture(screen, R.id.bd3));
		tap(screen, R.id.imageGun);
		assertEquals(280, screen.findViewById(R.id.okImAge).getAnimation().getDuration());

		tap(screen, R.id.bd3);
		assertEquals(R.drawable.motion_nol_motion2, picture(screen, R.id.bd3));
		assertEquals(R.drawable.motion_slow_mon_false, picture(screen, R.id.b3));
		tap(screen, R.id.imageGun);
		assertEquals(70, screen.findViewById(R.id.okImAge).getAnimation().getDuration());
	}

	/** Vibration off and on: the pictures swap and a shot vibrates only when on. */
	static void checkVibration(Activity screen) {
		Vibrator vibrator = screen.getSystemService(Vibrator.class);
		tap(screen, R.id.bu4);
		assertEquals(R.drawable.vibrate_offv, picture(screen, R.id.bu4));
		assertEquals(R.drawable.vibrate_on_fal, picture(screen, R.id.b4));
		tap(screen, R.id.imageGun);
		assertFalse(shadowOf(vibrator).isVibrating());

		tap(screen, R.id.b4);
		assertEquals(R.drawable.vibrate_onv, picture(screen, R.id.b4));
		assertEquals(R.drawable.vibrate_off_fla, picture(screen, R.id.bu4));
		tap(screen, R.id.imageGun);
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	/** Smoke off and on: the pictures swap and a shot puffs smoke only when on; spent puffs leave. */
	static void checkSmoke(Activity screen) {
		ViewGroup smoke = screen.findViewById(R.id.animFin);
		tap(screen, R.id.bu5);
		assertEquals(R.drawable.auto_reload_ov, picture(screen, R.id.bu5));
		assertEquals(R.drawable.auto_reload_on_fal, picture(screen, R.id.b5));
		tap(screen, R.id.imageGun);
		idle(1000);
		assertEquals(0, smoke.getChildCount());

		tap(screen, R.id.b5);
		assertEquals(R.drawable.auto_reload_onv, picture(screen, R.id.b5));
		assertEquals(R.drawable.auto_reload_off_fal, picture(screen, R.id.bu5));
		tap(screen, R.id.imageGun);
		idle(1000);
		assertNotEquals(0, smoke.getChildCount());

		// steady fire: spent puffs leave the screen, and a fourth puff finds one to replace
		tap(screen, R.id.b1);
		for (int shot = 0; shot < 10; shot++) {
			tap(screen, R.id.imageGun);
			idle(450);
		}
		assertTrue(smoke.getChildCount() <= 3);
	}

	/** The lights button swaps the gun's picture and back, with a click each time. */
	static void checkLights(Activity screen, int lit, int unlit) {
		tap(screen, R.id.lights_id);
		assertEquals(lit, picture(screen, R.id.imageGun));
		assertTrue(played(screen, R.raw.on_off));
		tap(screen, R.id.lights_id);
		assertEquals(unlit, picture(screen, R.id.imageGun));
	}

	/**
	 * The menu button opens the slide menu; the menu key, a tap on the background, a tap on the gun
	 * (which then does not fire) and back each close it; back with the menu closed leaves.
	 */
	static void checkMenu(Activity screen, int fireSound) {
		SLD menu = screen.findViewById(R.id.slide);
		tap(screen, R.id.bnuttonTgle);
		idle(2000);
		assertEquals(2, menu.state);
		screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle(2000);
		assertEquals(0, menu.state);

		tap(screen, R.id.bnuttonTgle);
		idle(2000);
		tap(screen, R.id.rel_main);
		idle(2000);
		assertEquals(0, menu.state);

		tap(screen, R.id.bnuttonTgle);
		idle(2000);
		tap(screen, R.id.imageGun);
		idle(2000);
		assertEquals(0, menu.state);
		assertFalse("a tap that closes the menu does not fire", played(screen, fireSound));

		tap(screen, R.id.bnuttonTgle);
		idle(2000);
		screen.onBackPressed();
		idle(2000);
		assertEquals(0, menu.state);
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
