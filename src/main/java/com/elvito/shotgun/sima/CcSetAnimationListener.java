/*
 * Chains the watched animation into a stored AnimationSet: its start clears recoilAtRest, ejects a
 * shell and blocks gunImage taps, and its end marks returnStarted and starts the set on
 * animationLayer.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class CcSetAnimationListener implements Animation.AnimationListener {

    private CC owner;
    private final AnimationSet animationSet;

    CcSetAnimationListener(CC owner, AnimationSet animationSet) {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.returnStarted = true;
        owner.animationLayer.startAnimation(animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.recoilAtRest = false;
        owner.ejectShell();
        // Taps stay blocked until CcClickableListener's end callback turns clicks back on.
        owner.gunImage.setClickable(false);
    }
}
