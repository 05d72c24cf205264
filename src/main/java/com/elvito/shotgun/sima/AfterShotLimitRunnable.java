/*
 * Shows Main_Act's interstitial when run, only if one has loaded.
 */
package com.elvito.shotgun.sima;

final class AfterShotLimitRunnable implements Runnable {

    AfterShotLimitRunnable(KEL owner) {
    }

    @Override
    public final void run() {
        Main_Act.showInterstitialAd();
    }
}
