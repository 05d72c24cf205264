package com.elvito.shotgun.sima;

/**
 * The owner is ignored; each run only shows the interstitial ad.
 */
final class Ha4ShowAdTask implements Runnable {

    Ha4ShowAdTask(HA4 owner) {
        // no reference needed – it only calls a static method
    }

    @Override
    public final void run() {
        Main_Act.showInterstitialAd();
    }
}
