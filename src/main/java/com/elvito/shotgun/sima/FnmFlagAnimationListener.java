package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets recoilAtRest when its animation ends, undoing the false set by FnmSetAnimationListener on
 * each loop start.
 */
final class FnmFlagAnimationListener implements Animation.AnimationListener {

    private FN_m owner;

    FnmFlagAnimationListener(FN_m owner) {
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
