// Stand-in for the ads library's ad listener: onAdOpened() runs when an ad opens, onAdClosed()
// when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
