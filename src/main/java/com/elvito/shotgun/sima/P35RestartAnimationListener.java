package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * On start, clears recoilAtRest and plays the smoke animation. On end, starts the given animation
 * set on fireAnimLayout and sets returnStarted.
 */
final class P35RestartAnimationListener implements Animation.AnimationListener {
    private P35 owner;
    private final AnimationSet animationSet;

    P35RestartAnimationListener(P35 owner, AnimationSet animationSet)
    {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.fireAnimLayout.startAnimation(this.animationSet);
        this.owner.returnStarted=(true);
        this.owner.fireAnimLayout.startAnimation(this.animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        this.owner.recoilAtRest=(false);
        this.owner.playSmokeAnimation();
    }
}
