package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Loops the set: each end starts it again on fireAnimLayout, and each start clears
 * recoilAtRest before addSmokePuff runs.
 */
final class TurSetAnimationListener implements Animation.AnimationListener {

    private KRA_TUR owner;
    private final AnimationSet animationSet;

    TurSetAnimationListener(KRA_TUR activity, AnimationSet set) {
        owner = activity;
        animationSet = set;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fireAnimLayout.startAnimation(animationSet);
        owner.returnStarted = true;
        owner.fireAnimLayout.startAnimation(animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // TurFlagAnimationListener sets this flag back to true when its own animation ends.
        owner.recoilAtRest = false;
        owner.addSmokePuff();
    }
}
