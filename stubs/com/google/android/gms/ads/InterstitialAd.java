// Stand-in for the ads library's full-screen ad: no ad server is reached, and show() puts up a
// plain dialog with a close button in place of the ad.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class InterstitialAd {

	private final Context context;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the ad; the listener hears onAdOpened() now and onAdClosed() when it is closed. */
	public void show() {
		new AlertDialog.Builder(context).setMessage("Ad").setCancelable(true)
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						listener.onAdClosed();
					}
				}).show();
		listener.onAdOpened();
	}
}
