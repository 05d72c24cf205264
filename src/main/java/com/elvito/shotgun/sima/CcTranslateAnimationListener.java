/*
 * Hands off from the watched animation to a stored TranslateAnimation on magazineIcon, blocking
 * taps on gunImage when the watched one starts.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class CcTranslateAnimationListener implements Animation.AnimationListener {

    private CC owner;
    private final TranslateAnimation animation;

    CcTranslateAnimationListener(CC owner, TranslateAnimation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // this.animation is the stored field, not the callback parameter of the same name.
        owner.magazineIcon.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no‑op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.gunImage.setClickable(false);
    }
}
