package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * The recoil's kick: its start clears recoilAtRest and spawns a smoke puff, its end starts the
 * return set on fireAnimLayout.
 */
final class ShotAnimListener implements Animation.AnimationListener {

    private HA4 owner;
    private final AnimationSet animationSet;

    ShotAnimListener(HA4 owner, AnimationSet animationSet) {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fireAnimLayout.startAnimation(animationSet);
        owner.returnStarted = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // ShotAnimEndListener sets the flag back to true when the return ends.
        owner.recoilAtRest = false;
        owner.spawnSmoke();
    }
}
