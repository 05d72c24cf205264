package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

/**
 * Reload click. It refills five shells only when the magazine is empty and no ad is loading.
 */
final class KraMagazineClickListener implements View.OnClickListener
{
    private KRA_TUR owner;

    KraMagazineClickListener(KRA_TUR owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // A set refillPending is cleared and the pending shot dropped first, even when no reload
        // follows.
        if (this.owner.refillPending) {
            this.owner.refillPending = (false);
            KRA_TUR.clearPendingShot(this.owner);
        }

        if (!Main_Act.adLoading) {
            if (this.owner.shellsLeft == 0) {
                this.owner.shellsLeft = 5;
                this.owner.reloadStreamId = this.owner.effectsSoundPool.play(this.owner.clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                KRA_TUR.maybeShowAd(this.owner);

                this.owner.reloadButton.setVisibility(View.INVISIBLE);
                this.owner.magazineImage.setImageResource(R.drawable.s_mum5);
                this.owner.refillPending = (true);

                // The reload trigger runs only while refillCount is 1, before it is raised.
                if (this.owner.refillCount == 1) {
                    KRA_TUR.triggerReload(this.owner);
                }
                ++this.owner.refillCount;
            }
        }
    }
}
