/*
 * Tests the three home-screen widget providers under Robolectric. Each test creates and updates a
 * widget, then taps its button through the view the shadow AppWidgetManager inflated. A create
 * listener collects every MediaPlayer made along the way. The sequence checks four things: updates
 * alone make no player, a tap plays the provider's sound, a second tap ends that same player, and
 * once the registered 1000 ms sound has run out, a further tap makes a new player that plays.
 */
package com.elvito.shotgun.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.elvito.shotgunsimulator.R;

/** The home screen adds each widget; a tap on its button plays its sound, a tap while it plays stops it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private void tapPlaysAndTapAgainStops(Class<? extends AppWidgetProvider> widget, int layout, int sound) {
		Application app = RuntimeEnvironment.getApplication();
		// the phone's part: the sound's length, which Robolectric cannot read from the file
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Records each MediaPlayer made from here on, so the test can tell a reused player from a
		// new one.
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(widget, layout);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.setComponent(new ComponentName(app, widget)));
		ShadowLooper.idleMainLooper();
		assertTrue("the home screen's broadcasts make no player", players.isEmpty());

		tapButton(id);
		// The tap's broadcast is taken as the second one sent, after the update broadcast above.
		Intent sent = shadowOf(app).getBroadcastIntents().get(1);
		assertEquals(widget.getName(), sent.getComponent().getClassName());
		assertEquals("ActionReceiverWidget", sent.getAction());
		MediaPlayer player = players.get(0);
		assertEquals(sound, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());

		tapButton(id);
		// END is the state a player reaches on release, so the second tap let go of the player
		// rather than pausing it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals("the second tap stops the same player", 1, players.size());

		tapButton(id);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		// After the 1000 ms length registered above, the second player's sound is over and that
		// player is found in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
		tapButton(id);
		assertTrue("a tap after the sound has ended plays it again", players.get(2).isPlaying());
	}

	/**
	 * Clicks the button in the widget's inflated view, then runs queued main-looper work so its
	 * broadcast is handled before the caller checks.
	 */
	private static void tapButton(int widgetId) {
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		shadowOf(manager).getViewFor(widgetId).findViewById(R.id.ImageButton1).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void firstWidget() {
		tapPlaysAndTapAgainStops(WS1.class, R.layout.w_lay1, R.raw.spas12_fire);
	}

	@Test
	public void secondWidget() {
		tapPlaysAndTapAgainStops(WS2.class, R.layout.w_lay2sniper, R.raw.shotgun_edit);
	}

	@Test
	public void thirdWidget() {
		tapPlaysAndTapAgainStops(WS3.class, R.layout.w_lay3, R.raw.shot_i_repertrir_nb2);
	}
}
