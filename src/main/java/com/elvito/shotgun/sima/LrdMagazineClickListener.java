/*
 * On a tap, clears any pending refill through LRD.cancelPendingAnimation, even on a full magazine;
 * then, if shotsLeft is 0 and no ad is open, loads five shots, plays the tap sound, calls
 * LRD.countAction, hides reloadButton and sets refillPending again.
 */
package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

final class LrdMagazineClickListener implements View.OnClickListener {

    private LRD owner;

    LrdMagazineClickListener(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.refillPending) {
            owner.refillPending = false;
            LRD.cancelPendingAnimation(owner);
        }

        if (!Main_Act.adLoading && owner.shotsLeft == 0) {
            owner.shotsLeft = 5;
            owner.reloadStreamId = owner.tapSoundPool.play(owner.tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            LRD.countAction(owner);
            owner.reloadButton.setVisibility(View.INVISIBLE);
            owner.magazineImage.setImageResource(R.drawable.sl5);
            owner.refillPending = true;
            // Checked before the increment below, so this matches only while refillCount is still
            // 2.
            if (owner.refillCount == 2) {
                LRD.playSecondaryAnimation(owner);
            }
            owner.refillCount++;
        }
    }
}
