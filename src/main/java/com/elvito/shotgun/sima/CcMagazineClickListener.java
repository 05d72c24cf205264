/*
 * On a tap, clears any pending refill through CC.cancelPendingAnimation, then, if shellsLoaded is
 * 0 and no ad is open, loads seven shells, plays the reload sound, calls CC.updateAdCounter and
 * sets refillPending again.
 */
package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

final class CcMagazineClickListener implements View.OnClickListener {

    private CC owner;

    CcMagazineClickListener(CC owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.refillPending) {
            owner.refillPending = false;
            CC.cancelPendingAnimation(owner);
        }

        if (!Main_Act.adLoading && owner.shellsLoaded == 0) {
            owner.shellsLoaded = 7;
            owner.reloadStreamId = owner.reloadSound.play(owner.reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            CC.updateAdCounter(owner);
            owner.magazineImage.setImageResource(R.drawable.kgv7);
            owner.refillPending = true;
            // Checked before the increment below, so this matches only while refillCount is still
            // 1.
            if (owner.refillCount == 1) {
                CC.playSecondaryAnimation(owner);
            }
            owner.refillCount++;
        }
    }
}
