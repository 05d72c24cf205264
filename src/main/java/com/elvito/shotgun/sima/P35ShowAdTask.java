/*
 * Shows Main_Act's interstitial when run, if loaded; the owner is unused.
 */
package com.elvito.shotgun.sima;

final class P35ShowAdTask implements Runnable
{
    P35ShowAdTask(P35 owner)
    {
    }

    @Override
    public final void run()
    {
        Main_Act.showInterstitialAd();
    }
}
