package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Loops the set: each end starts it again on fireAnimLayout, and each start clears recoilAtRest
 * before spawnShells runs.
 */
final class MosSetAnimationListener implements Animation.AnimationListener {

    private Mos owner;
    private final AnimationSet animationSet;

    MosSetAnimationListener(Mos owner, AnimationSet animationSet) {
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
        // Cleared before spawnShells so the spawn runs with the flag off.
        owner.recoilAtRest = false;
        owner.spawnShells();
    }
}
