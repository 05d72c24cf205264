/*
 * Ends a hide slide: resets offset to 0 so the next layout puts child 1 back in place, requests
 * that layout, and posts an SldHideTask to run later.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;

final class SlideHideListener implements Animation.AnimationListener {
    private SLD owner;

    SlideHideListener( SLD owner ) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.offset = 0;
        this.owner.requestLayout();
        this.owner.post( new SldHideTask( this.owner ) );
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
