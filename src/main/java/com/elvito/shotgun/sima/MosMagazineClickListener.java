/*
 * On a tap, clears any pending refill through Mos.cancelPendingAnimation, even on a full magazine;
 * then, if shellsLoaded is 0 and no ad is open, loads seven shells, plays the shot sound, calls
 * Mos.showAdIfDue, hides reloadButton and sets refillPending again.
 */
package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

final class MosMagazineClickListener implements View.OnClickListener {

    private Mos owner;

    MosMagazineClickListener(Mos owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.refillPending) {
            owner.refillPending = false;
            Mos.cancelPendingAnimation(owner);
        }

        if (!Main_Act.adLoading && owner.shellsLoaded == 0) {
            owner.shellsLoaded = 7;
            owner.reloadStreamId = owner.shotSoundPool.play(owner.shotSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            Mos.showAdIfDue(owner);
            owner.reloadButton.setVisibility(View.INVISIBLE);
            owner.magazineImage.setImageResource(R.drawable.zp7v);
            owner.refillPending = true;
            // Checked before the increment below, so this matches only while refillCount is still
            // 2.
            if (owner.refillCount == 2) {
                Mos.playSecondaryAnimation(owner);
            }
            owner.refillCount++;
        }
    }
}
