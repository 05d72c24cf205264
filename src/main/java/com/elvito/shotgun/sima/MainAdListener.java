package com.elvito.shotgun.sima;

import com.google.android.gms.ads.AdListener;

/**
 * Holds Main_Act.adLoading true between onAdOpened() and onAdClosed(); fire listeners refuse to
 * reload while it is set.
 */
final class MainAdListener extends AdListener {
    private Main_Act activity;

    MainAdListener(Main_Act activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdOpened() {
        Main_Act.adLoading = true;
    }

    @Override
    public final void onAdClosed() {
        // Reset the flag
        Main_Act.adLoading = false;
        // Runs only after the flag is cleared.
        Main_Act.resumeAfterAd(activity);
    }
}
