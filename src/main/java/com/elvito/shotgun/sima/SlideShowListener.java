/*
 * Ends a show slide: sets offset to direction times child 0's width, so the next layout leaves
 * child 1 shifted aside, requests that layout, and posts an SldShowTask to follow.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;

final class SlideShowListener implements Animation.AnimationListener
{
    private SLD owner;

    SlideShowListener( SLD owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.owner.offset = (this.owner.direction * this.owner.mainView.getWidth());
        this.owner.requestLayout();
        this.owner.post (new SldShowTask(this.owner));
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
