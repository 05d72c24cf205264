package com.elvito.shotgun.sima;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

import com.elvito.shotgunsimulator.R;

/**
 * Home screen widget whose button click plays its sound. A click while the sound is playing stops
 * it instead.
 */
public class WS3 extends AppWidgetProvider {
	/**
	 * The sound that a click started, until it ends or a click stops it. Static, because the
	 * system may create a new provider instance for each broadcast.
	 */
	static MediaPlayer player;
	private static String actionName = "ActionReceiverWidget";
	@Override
	public void onReceive(Context context, Intent intent) {// определяем нажатие кнопки
		final String action = intent.getAction();
		if (actionName.equals(action)) {
			// Only the button's click creates a player.
			if (player == null) {
				player = MediaPlayer.create(context.getApplicationContext(),
						R.raw.shot_i_repertrir_nb2);
			}
			if (player.isPlaying()) {
				player.stop();
				player.release();
				player = null;
			} else {
				player.start();
				player.setOnCompletionListener(new SoundReleaseListenerThree(this));
			}
		}
		super.onReceive(context, intent);
	}

	/**
	 * Points the widget button at a broadcast back to this class carrying actionName, which
	 * onReceive checks.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// получаем объект
		RemoteViews widgetView = new RemoteViews(context.getPackageName(),
				R.layout.w_lay3);

		// создаем Intent
		Intent intent = new Intent(context, WS3.class);
		// устанавливаем action
		intent.setAction(actionName);
		// регистрируем нажатие на view
		widgetView.setOnClickPendingIntent(R.id.ImageButton1,
				PendingIntent.getBroadcast(context, 0, intent, 0));

		appWidgetManager.updateAppWidget(appWidgetIds, widgetView);
	}
}
