package com.elvito.shotgun.sima;

import android.view.animation.Animation;

/**
 * Sets extraFlag when the animation starts and shellSpawnOn when it ends. Neither flag is cleared
 * here.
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
        this.owner.shellSpawnOn= (true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        this.owner.extraFlag= (true);
    }
}
