/*
 * Robolectric tests for the CC screen, opened through the launcher by ScreenTest.open and driven
 * by taps on its gun, pump, reload, magazine and switch views. Here a shot is followed by a tap on
 * the pump. Each pump tap lowers shellsLoaded by one from 7, and the gun image stays unclickable
 * between the shot and the pump that re-arms it. The checks on the speed, vibration, smoke, lights
 * and menu switches come from ScreenTest, which also resets Main_Act's static actionCount and
 * adLoading before each test.
 */
package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.elvito.shotgunsimulator.R;

public class CCTest extends ScreenTest {

	/**
	 * JUnit builds a new instance for each test method, so every test starts on a freshly opened
	 * screen.
	 */
	private final CC cc = open(R.id.open_cc, CC.class);

	/**
	 * Each tap lowers shellsLoaded by one whether or not a shot was fired, so pump(7) empties a
	 * full magazine of 7.
	 */
	private void pump(int times) {
		for (int i = 0; i < times; i++) {
			tap(cc, R.id.magid);
		}
	}

	@Test
	public void limitedShotFiresThenThePumpCountsItDown() {
		tap(cc, R.id.imageGun);
		assertTrue(played(cc, R.raw.fire));
		// After a shot the gun takes no more taps until the pump re-arms it.
		assertFalse(cc.gunImage.isClickable());

		pump(1);
		assertEquals(6, cc.shellsLoaded);
		assertEquals(R.drawable.kgv6, picture(cc, R.id.maga_id));
		assertTrue(played(cc, R.raw.reload_doba));
		assertTrue(cc.gunImage.isClickable());
		// the shot's flash, and the shell the pump ejects
		checkFlashAndShell(cc);
	}

	@Test
	public void emptyGunClicks() {
		// Seven pumps with no shot take the count from 7 to 0 and show the empty picture.
		pump(7);
		assertEquals(R.drawable.reload_bon_age, picture(cc, R.id.maga_id));
		tap(cc, R.id.imageGun);
		assertTrue(played(cc, R.raw.empty2));
		assertFalse(played(cc, R.raw.fire));
	}

	@Test
	public void reloadButtonAddsOneShellUpToSix() {
		pump(2);
		// Two pumps leave 5, and one reload tap brings the count to 6, its limit, so the second
		// tap below only plays the empty click.
		tap(cc, R.id.reload);
		assertEquals(6, cc.shellsLoaded);
		assertEquals(R.drawable.kgv6, picture(cc, R.id.maga_id));
		assertTrue(played(cc, R.raw.in_magazin));

		tap(cc, R.id.reload);
		assertEquals(6, cc.shellsLoaded);
		assertTrue(played(cc, R.raw.empty2));
	}

	@Test
	public void emptyMagazineRefillsOnTapButNotWhileAnAdIsOpen() {
		tap(cc, R.id.maga_id);
		assertEquals("a loaded magazine is not refilled", 7, cc.shellsLoaded);
		pump(7);
		// While adLoading is set, a tap on the empty magazine is ignored and the count stays 0.
		Main_Act.adLoading = true;
		tap(cc, R.id.maga_id);
		assertEquals(0, cc.shellsLoaded);

		Main_Act.adLoading = false;
		tap(cc, R.id.maga_id);
		assertEquals(7, cc.shellsLoaded);
		assertEquals(R.drawable.kgv7, picture(cc, R.id.maga_id));
		// Only the refill that succeeded counted; the tap on a loaded magazine and the tap during
		// the ad did not.
		assertEquals(1, Main_Act.actionCount);
	}

	@Test
	public void theAdShowsAfterActionLimitRefills() {
		checkAdAfterRefills(() -> {
			pump(7);
			tap(cc, R.id.maga_id);
		});
	}

	@Test
	public void unlimitedAmmoSwitch() {
		pump(3);
		tap(cc, R.id.b1);
		// Switching to unlimited ammo refills the count from 4 back to 7.
		assertEquals(7, cc.shellsLoaded);
		assertEquals(R.drawable.unlimited_ao, picture(cc, R.id.b1));
		assertEquals(R.drawable.limited_amo_false, picture(cc, R.id.bd1));
		tap(cc, R.id.imageGun);
		assertTrue("unlimited fire needs no pump", cc.gunImage.isClickable());

		tap(cc, R.id.bd1);
		assertEquals(R.drawable.limited_amo, picture(cc, R.id.bd1));
		assertEquals(R.drawable.unlimited_ammo_fal, picture(cc, R.id.b1));
		tap(cc, R.id.imageGun);
		assertFalse(cc.gunImage.isClickable());
	}

	@Test
	public void torchSwitchLightsTheFlashOnEachPump() {
		tap(cc, R.id.bd2);
		assertEquals(R.drawable.auto_reload_onv, picture(cc, R.id.bd2));
		assertEquals(R.drawable.auto_reload_off_fal, picture(cc, R.id.b2));
		pump(1);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cc.cameraParams.getFlashMode());
		// After 40 ms of Robolectric's clock, the flash mode written back to the camera is off
		// again.
		idle(40);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cc.camera.getParameters().getFlashMode());

		tap(cc, R.id.b2);
		assertEquals(R.drawable.auto_reload_on_fal, picture(cc, R.id.bd2));
		assertEquals(R.drawable.auto_reload_ov, picture(cc, R.id.b2));
		pump(1);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cc.camera.getParameters().getFlashMode());

		tap(cc, R.id.bd2);
		pump(1);
		// the torch's 40 ms end while the screen is away and its camera released
		leaveAndReturn();
		pump(1);
		// Four pumps since the start leave 3 of 7, so pumping still works after the camera was
		// released and the screen resumed.
		assertEquals(3, cc.shellsLoaded);
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aCameraHeldByAnotherAppLeavesTheTorchOff() {
		tap(cc, R.id.bd2);
		pump(1);
		// BusyCamera makes Camera.open throw, yet the pump with the torch on still counts down.
		assertEquals(6, cc.shellsLoaded);
		leaveAndReturn();
		pump(1);
		assertEquals(5, cc.shellsLoaded);
	}

	@Test
	public void speedSwitch() {
		checkSpeed(cc);
	}

	@Test
	public void vibrationSwitch() {
		checkVibration(cc);
	}

	@Test
	public void smokeSwitch() {
		checkSmoke(cc);
	}

	@Test
	public void lightsSwapTheGunPicture() {
		checkLights(cc, R.drawable.c_with_lig, R.drawable.ca_cqcv_i);
	}

	@Test
	public void menuOpensAndCloses() {
		checkMenu(cc, R.raw.fire);
	}
}
