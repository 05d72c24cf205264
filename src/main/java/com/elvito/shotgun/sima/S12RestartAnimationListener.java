package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * On start, clears recoilAtRest and spawns the shell effect. On end, starts the given animation
 * set on animationLayout and sets returnStarted.
 */
final class S12RestartAnimationListener implements Animation.AnimationListener {
    private S12 owner;
    private final AnimationSet animationSet;

    S12RestartAnimationListener(S12 owner, AnimationSet animationSet)
    {
        this.owner = owner;
        this.animationSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.animationLayout.startAnimation( this.animationSet );
        this.owner.returnStarted = true;
        this.owner.animationLayout.startAnimation( this.animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        this.owner.recoilAtRest=(false);
        this.owner.spawnShellEffect();
    }
}
