/*
 * Robolectric tests of Main_Act. The package's launcher intent starts it, and each row of its
 * screens list starts the matching gun screen in order. The interstitial ad raises the static
 * adLoading flag while it is shown and clears it when it is dismissed. A second call does not show
 * it again.
 */
package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.elvito.shotgunsimulator.R;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

	@Test
	public void launcherEntryStartsMainActWithItsList() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Main_Act.class.getName(), launch.getComponent().getClassName());

		Main_Act main = Robolectric.buildActivity(Main_Act.class, launch).setup().get();
		LinearLayout list = main.findViewById(R.id.screens);
		// The order must match the list's children, and the list's child count is checked against
		// this array first.
		Class<?>[] screens = { CC.class, FN_m.class, HA4.class, KEL.class, KRA_TUR.class, LRD.class,
				Mos.class, P35.class, S12.class };
		assertEquals(screens.length, list.getChildCount());
		for (int i = 0; i < screens.length; i++) {
			list.getChildAt(i).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void interstitialHoldsReloadsWhileOpenAndIsSpentWhenClosed() {
		Main_Act main = Robolectric.buildActivity(Main_Act.class).setup().get();
		// showAd is called on main before showInterstitialAd, the order this test follows to get
		// the dialog shown.
		Main_Act.showAd(main);
		Main_Act.showInterstitialAd();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertTrue(Main_Act.adLoading);

		// Pressing the positive button closes the dialog, and idling the looper lets the close
		// handling clear adLoading.
		ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(Main_Act.adLoading);

		// Calling it again adds no dialog, so the count of shown dialogs stays at one.
		Main_Act.showInterstitialAd();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
