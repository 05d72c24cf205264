package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets recoilAtRest when its animation ends, undoing the false set by LrdSetAnimationListener on
 * each loop start.
 */
final class LrdFlagAnimationListener implements Animation.AnimationListener {

    private LRD owner;

    LrdFlagAnimationListener(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.recoilAtRest = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.returnStarted = true;
    }
}
