/*
 * Shows Main_Act's interstitial when run, if loaded; the owner is unused.
 */
package com.elvito.shotgun.sima;

final class S12ShowAdTask implements Runnable
{
    S12ShowAdTask(S12 owner)
    {
    }

    @Override
    public final void run()
    {
        Main_Act.showInterstitialAd();
    }
}
