// Stand-in for the ads library's full-screen ad: no ad server is reached, and show() puts up a
// plain dialog with a close button in place of the ad.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class InterstitialAd {

	private final Context context;
	private a_2 listener = new a_2() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the ad; the listener hears b() now and c() when it is closed. */
	public void show() {
		new AlertDialog.Builder(context).setMessage("Ad").setCancelable(true)
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						listener.c();
					}
				}).show();
		listener.b();
	}
}
