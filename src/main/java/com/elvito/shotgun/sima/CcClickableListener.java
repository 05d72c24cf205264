/*
 * Turns clicks on the owner's gunImage back on when the watched animation ends, the counterpart to
 * CcSetAnimationListener and CcTranslateAnimationListener, which turn them off when theirs start.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;

final class CcClickableListener implements Animation.AnimationListener {

    private CC owner;

    CcClickableListener(CC owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.gunImage.setClickable(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // no‑op
    }
}
