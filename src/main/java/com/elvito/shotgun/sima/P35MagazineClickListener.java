package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

/**
 * Reload click. It refills seven shells only when the magazine is empty and no ad is loading.
 */
final class P35MagazineClickListener implements View.OnClickListener
{
    private P35 owner;

    P35MagazineClickListener(P35 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // A set refillPending is cleared and the pending shot dropped first, even when no reload
        // follows.
        if (this.owner.refillPending) {
            this.owner.refillPending=(false);
            P35.clearPendingShot(this.owner);
        }

        if (!Main_Act.adLoading) {
            if (this.owner.shellsLeft == 0) {
                this.owner.shellsLeft=( 7);
                this.owner.reloadStreamId = this.owner.dbrSoundPool.play(this.owner.dbrSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                P35.runPeriodicActionIfDue(this.owner);

                this.owner.reloadButton.setVisibility( View.INVISIBLE);
                this.owner.magazineImage.setImageResource(R.drawable.pp7);
                this.owner.refillPending=( true);

                // The reload trigger runs only while refillCount is 2, before it is raised.
                if (this.owner.refillCount == 2) {
                    P35.triggerReload(this.owner);
                }
                ++this.owner.refillCount;
            }
        }
    }
}
