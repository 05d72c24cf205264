package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets returnStarted when the animation starts and recoilAtRest when it ends. Neither flag is
 * cleared here.
 */
final class StateAnimationListener implements Animation.AnimationListener
{
    private Mos owner;

    StateAnimationListener(Mos owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.recoilAtRest= (true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        this.owner.returnStarted= (true);
    }
}
