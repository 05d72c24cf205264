package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Loops the set: each end starts it again on animationLayout, and each start clears recoilAtRest
 * and plays the smoke frames.
 */
final class LrdSetAnimationListener implements Animation.AnimationListener {

    private LRD owner;
    private final AnimationSet animationSet;

    LrdSetAnimationListener(LRD owner, AnimationSet animationSet) {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.animationLayout.startAnimation(animationSet);
        owner.returnStarted = true;
        owner.animationLayout.startAnimation(animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // LrdFlagAnimationListener sets this back to true when its animation ends.
        owner.recoilAtRest = false;
        owner.playSmokeFrames();
    }
}
