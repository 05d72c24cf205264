/*
 * Shared Robolectric tests for gun screens that spend a round on each tap of the gun. They run
 * once for each concrete subclass, which supplies the launcher button, the screen class, the three
 * sounds and the table of magazine pictures. Each test opens the screen through ScreenTest.open
 * and drives it with taps. It reads the round count back only through the magazine picture, so the
 * same checks fit screens that keep their counts in different fields. full() derives the capacity
 * from the table's length, and a subclass can override reloadLimit() to cap the reload button
 * below that.
 */
package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;

import com.elvito.shotgunsimulator.R;

/**
 * The jobs of a gun screen whose gun counts its magazine down on each shot. A screen's test names
 * its launcher button, its sounds and its magazine pictures, by rounds left.
 */
// Instrumenting the app's package puts ShakeDetector's clock on Robolectric's, so a shake is timed.
@Config(instrumentedPackages = "com.elvito.shotgun.sima")
public abstract class GunScreenTest extends ScreenTest {

	/**
	 * Opened in the constructor, so each test method's new instance has its own screen.
	 */
	final Activity screen;
	/**
	 * Raw sound ids for a shot, an empty click and a magazine refill, looked up in the screen's
	 * SoundPools by played().
	 */
	private final int fireSound;
	private final int emptySound;
	private final int refillSound;
	/** magazine[n] is the picture with n rounds left; its last index is a full magazine. */
	private final int[] magazine;

	/**
	 * The magazine table runs from the empty picture up to the full one, so a five-round screen
	 * passes six ids.
	 */
	GunScreenTest(int button, Class<? extends Activity> type, int fireSound, int emptySound,
			int refillSound, int... magazine) {
		this.screen = open(button, type);
		this.fireSound = fireSound;
		this.emptySound = emptySound;
		this.refillSound = refillSound;
		this.magazine = magazine;
	}

	/**
	 * Capacity comes from the table: with eight pictures after the empty one, the length of 9
	 * gives 8.
	 */
	final int full() {
		return magazine.length - 1;
	}

	final void fire(int shots) {
		for (int i = 0; i < shots; i++) {
			tap(screen, R.id.imageGun);
		}
	}

	final int magazinePicture() {
		return picture(screen, R.id.maga_id);
	}

	@Test
	public void eachShotTakesOneRound() {
		fire(1);
		assertTrue(played(screen, fireSound));
		// One shot from full shows the picture one index below full, and the remaining full() - 1
		// shots reach the empty picture.
		assertEquals(magazine[full() - 1], magazinePicture());
		checkFlashAndShell(screen);
		fire(full() - 1);
		assertEquals(magazine[0], magazinePicture());
	}

	@Test
	public void emptyGunClicks() {
		fire(full());
		// Clears the sounds played so far, so the check below sees only what the shot on the empty
		// gun plays.
		silence(screen);
		fire(1);
		assertTrue(played(screen, emptySound));
		assertFalse(played(screen, fireSound));
		assertEquals(magazine[0], magazinePicture());
	}

	/** The most rounds the reload button loads, one per tap. */
	int reloadLimit() {
		return full();
	}

	@Test
	public void reloadButtonAddsOneShellUpToItsLimit() {
		fire(full());
		tap(screen, R.id.reload);
		assertEquals(magazine[1], magazinePicture());
		assertTrue(played(screen, R.raw.in_magazin));
		// Starts at 1 because the tap above already loaded one round, which leaves the count at
		// reloadLimit() after the loop.
		for (int rounds = 1; rounds < reloadLimit(); rounds++) {
			tap(screen, R.id.reload);
		}
		assertEquals(magazine[reloadLimit()], magazinePicture());

		silence(screen);
		tap(screen, R.id.reload);
		assertTrue("a loaded magazine takes no more", played(screen, emptySound));
		assertEquals(magazine[reloadLimit()], magazinePicture());
		fire(1);
		// Firing after the reloads proves the limit is the real count and not only a picture.
		assertEquals(magazine[reloadLimit() - 1], magazinePicture());
	}

	@Test
	public void emptyMagazineRefillsOnTapButNotWhileAnAdIsOpen() {
		fire(full());
		// While an ad is open the refill tap does nothing and the empty picture stays.
		Main_Act.adLoading = true;
		tap(screen, R.id.maga_id);
		assertEquals(magazine[0], magazinePicture());

		Main_Act.adLoading = false;
		tap(screen, R.id.maga_id);
		assertEquals(magazine[full()], magazinePicture());
		assertTrue(played(screen, refillSound));
		fire(1);
		assertEquals(magazine[full() - 1], magazinePicture());
	}

	@Test
	public void theAdShowsAfterActionLimitRefills() {
		checkAdAfterRefills(() -> {
			fire(full());
			tap(screen, R.id.maga_id);
		});
	}

	@Test
	public void unlimitedAmmoSwitch() {
		tap(screen, R.id.b1);
		assertEquals(R.drawable.unlimited_ao, picture(screen, R.id.b1));
		assertEquals(R.drawable.limited_amo_false, picture(screen, R.id.bd1));
		int shown = magazinePicture();
		// One shot more than the capacity; with unlimited ammo the picture must not change and no
		// empty click may play.
		fire(full() + 1);
		assertEquals(shown, magazinePicture());
		assertTrue(played(screen, fireSound));
		assertFalse(played(screen, emptySound));

		tap(screen, R.id.bd1);
		assertEquals(R.drawable.limited_amo, picture(screen, R.id.bd1));
		assertEquals(R.drawable.unlimited_ammo_fal, picture(screen, R.id.b1));
		fire(1);
		assertEquals(magazine[full() - 1], magazinePicture());
	}

	@Test
	public void torchSwitch() {
		// Takes the first Camera field the screen declares, found by reflection, and reads its
		// parameters below.
		Camera camera = fields(screen, Camera.class).get(0);
		tap(screen, R.id.bd2);
		assertEquals(R.drawable.auto_reload_onv, picture(screen, R.id.bd2));
		assertEquals(R.drawable.auto_reload_off_fal, picture(screen, R.id.b2));
		fire(1);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		idle(40);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

		tap(screen, R.id.b2);
		assertEquals(R.drawable.auto_reload_on_fal, picture(screen, R.id.bd2));
		assertEquals(R.drawable.auto_reload_ov, picture(screen, R.id.b2));
		fire(1);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

		tap(screen, R.id.bd2);
		fire(1);
		// the torch's 40 ms end while the screen is away and its camera released
		leaveAndReturn();
		fire(1);
		// Four shots in all leave the magazine four rounds below full, so firing went on across
		// the pause and resume.
		assertEquals(magazine[full() - 4], magazinePicture());
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aCameraHeldByAnotherAppLeavesTheTorchOff() {
		tap(screen, R.id.bd2);
		fire(1);
		assertTrue(played(screen, fireSound));
		leaveAndReturn();
		fire(1);
		// Both shots were counted even though the camera could not be opened.
		assertEquals(magazine[full() - 2], magazinePicture());
	}

	@Test
	public void speedSwitch() {
		checkSpeed(screen);
	}

	@Test
	public void vibrationSwitch() {
		checkVibration(screen);
	}

	@Test
	public void smokeSwitch() {
		checkSmoke(screen);
	}

	@Test
	public void smokeBurstsCountAfreshAfterARefill() {
		ViewGroup smoke = screen.findViewById(R.id.animFin);
		fire(full());
		tap(screen, R.id.maga_id);
		// Empties and refills, then waits 2 s so the removals of earlier puffs have run before the
		// count is taken.
		idle(2000);
		int puffs = smoke.getChildCount();
		// Four shots 50 ms apart raise the puff count by only three.
		for (int shot = 0; shot < 4; shot++) {
			fire(1);
			idle(50);
		}
		assertEquals("the fourth puff of a burst replaces an old one", puffs + 3, smoke.getChildCount());
	}

	@Test
	public void shakeFires() {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Five samples 160 ms apart, alternating 0 and 10 on every axis and stamped with
		// Robolectric's clock, make the screen fire.
		for (int sample = 0; sample < 5; sample++) {
			idle(160);
			float g = sample % 2 == 0 ? 0 : 10;
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] { g, g, g })
					.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		}
		assertTrue(played(screen, fireSound));
		// The shake spent exactly one round.
		assertEquals(magazine[full() - 1], magazinePicture());
	}

	@Test
	public void menuOpensAndCloses() {
		checkMenu(screen, fireSound);
	}
}
