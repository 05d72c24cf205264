package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * The recoil's return: sets returnStarted when it starts and recoilAtRest when it ends, so the next
 * shot plays the kick first.
 */
final class ShotAnimEndListener implements Animation.AnimationListener {

    private HA4 owner;

    ShotAnimEndListener(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.recoilAtRest = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.returnStarted = true;
    }
}
