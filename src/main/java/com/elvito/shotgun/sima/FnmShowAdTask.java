package com.elvito.shotgun.sima;

/**
 * The owner is ignored; each run only shows the interstitial ad.
 */
final class FnmShowAdTask implements Runnable {

    FnmShowAdTask(FN_m owner) {
        // no reference needed – it only calls a static method
    }

    @Override
    public final void run() {
        Main_Act.showInterstitialAd();
    }
}
