package com.elvito.shotgun.sima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elvito.shotgunsimulator.R;

/**
 * The launcher: one button for each gun screen. It also holds what the screens share: the count
 * of full reloads toward the next interstitial ad, and that ad.
 */
public class Main_Act extends Activity {
	/**
	 * Full reloads since the last ad; the screens raise it and show an ad when it reaches
	 * actionLimit.
	 */
	static int actionCount;
	static int actionLimit = 3;
	/**
	 * True while the interstitial is open; the magazines refuse to reload meanwhile.
	 */
	static boolean adLoading;

	private static MainAdListener adListener;
	private static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		adListener = new MainAdListener(this);
	}

	/** Opens the gun screen that the tapped button names in its tag. */
	public void open(View button) {
		startActivity(new Intent().setClassName(this, (String) button.getTag()));
	}

	/**
	 * Loads an interstitial over the given screen; showInterstitialAd shows it.
	 */
	static void showAd(Activity activity) {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdListener(adListener);
		interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
	}

	static void showInterstitialAd() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Runs when the ad is closed. A shown interstitial is spent: it is dropped, and the next showAd
	 * loads a new one.
	 */
	static void resumeAfterAd(Main_Act activity) {
		interstitial = null;
	}
}
