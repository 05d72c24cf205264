/*
 * Shows Main_Act's interstitial when run, if loaded; the owner is unused.
 */
package com.elvito.shotgun.sima;

final class KraShowAdTask implements Runnable
{
    KraShowAdTask(KRA_TUR owner)
    {
    }

    @Override
    public final void run()
    {
        Main_Act.showInterstitialAd();
    }
}
