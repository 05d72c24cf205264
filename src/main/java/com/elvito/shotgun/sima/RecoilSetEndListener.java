package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * The recoil's kick: its start clears recoilAtRest and ejects a smoke puff, its end starts the
 * return set on fireAnimLayout.
 */
final class RecoilSetEndListener implements Animation.AnimationListener {

    private KEL owner;
    private final AnimationSet animationSet;

    RecoilSetEndListener(KEL owner, AnimationSet animationSet) {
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
        // FlagAnimationListener sets the flag back to true when the return ends.
        owner.recoilAtRest = false;
        owner.animateShellEject();
    }
}
