package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Loops the set: each end starts it again on fireAnimLayout, and each start clears recoilAtRest
 * before spawnSmoke runs.
 */
final class FnmSetAnimationListener implements Animation.AnimationListener {

    private FN_m owner;
    private final AnimationSet animationSet;

    FnmSetAnimationListener(FN_m owner, AnimationSet animationSet) {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fireAnimLayout.startAnimation(animationSet);
        owner.returnStarted = true;
        owner.fireAnimLayout.startAnimation(animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // FnmFlagAnimationListener sets this back to true when its animation ends.
        owner.recoilAtRest = false;
        owner.spawnSmoke();
    }
}
