/*
 * On a tap, clears any pending refill through FN_m.cancelPendingAnimation, even on a full
 * magazine; then, if ammoCount is 0 and no ad is open, loads eight rounds, plays the reload sound,
 * calls FN_m.advanceCounter, hides reloadButton and sets refillPending again.
 */
package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

final class FnmMagazineClickListener implements View.OnClickListener {

    private FN_m owner;

    FnmMagazineClickListener(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.refillPending) {
            owner.refillPending = false;
            FN_m.cancelPendingAnimation(owner);
        }

        if (!Main_Act.adLoading && owner.ammoCount == 0) {
            owner.ammoCount = 8;
            owner.reloadStreamId = owner.reloadPool.play(owner.reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            FN_m.advanceCounter(owner);
            owner.reloadButton.setVisibility(View.INVISIBLE);
            owner.magazineImage.setImageResource(R.drawable.magnm8);
            owner.refillPending = true;
            // Checked before the increment below, so this matches only while refillCount is still
            // 1.
            if (owner.refillCount == 1) {
                FN_m.playSecondaryAnimation(owner);
            }
            owner.refillCount++;
        }
    }
}
