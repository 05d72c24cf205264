/*
 * Feeds animation progress into two flags on the owner that other code reads;
 * CcSetAnimationListener clears recoilAtRest when its set starts, and onAnimationEnd here is what
 * sets it back to true.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets recoilAtRest when its animation ends and returnStarted when it starts.
 */
final class CcFlagAnimationListener implements Animation.AnimationListener {

    private CC owner;

    CcFlagAnimationListener(CC owner) {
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
