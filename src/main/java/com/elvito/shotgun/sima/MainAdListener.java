package com.elvito.shotgun.sima;

import com.google.android.gms.ads.a_2;

/**
 * Holds Main_Act.adLoading true between b() and c(); fire listeners refuse to reload while it is
 * set.
 */
final class MainAdListener extends a_2 {
    private Main_Act activity;

    MainAdListener(Main_Act activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        Main_Act.adLoading = true;
    }

    @Override
    public final void c() {
        // Reset the flag
        Main_Act.adLoading = false;
        // Runs only after the flag is cleared.
        Main_Act.resumeAfterAd(activity);
    }
}
