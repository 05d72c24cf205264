package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets unusedFlagK when the animation starts and recoilFlag when it ends. Neither flag is cleared
 * here.
 */
final class P35StateAnimationListener implements Animation.AnimationListener
{
    private P35 owner;

    P35StateAnimationListener( P35 owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.recoilFlag=(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        this.owner.unusedFlagK=(true);
    }
}
