package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets recoilAtRest when its animation ends, undoing the false set by TurSetAnimationListener
 * on each loop start.
 */
final class TurFlagAnimationListener implements Animation.AnimationListener {

    private KRA_TUR owner;

    TurFlagAnimationListener(KRA_TUR activity) {
        owner = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.recoilAtRest = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.returnStarted = true;
    }
}
