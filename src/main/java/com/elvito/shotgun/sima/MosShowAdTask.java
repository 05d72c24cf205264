package com.elvito.shotgun.sima;

/**
 * The owner is ignored; each run only shows the interstitial ad.
 */
final class MosShowAdTask implements Runnable {

    MosShowAdTask(Mos owner) {
        // no reference needed – it only calls a static method
    }

    @Override
    public final void run() {
        Main_Act.showInterstitialAd();
    }
}
