/*
 * Animates the owner's offset from one value to another, slowing towards the end, and asks the
 * owner to redraw on every frame.
 */
package com.elvito.shotgun.sima;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

final class SldSlideAnimation extends Animation {

    private SLD owner;
    private float startValue;
    private float endValue;

    public SldSlideAnimation(SLD owner, float from, float to) {
        this.owner = owner;
        this.startValue = from;
        this.endValue = to;
        setInterpolator(new DecelerateInterpolator());
        // The duration is the distance divided by 0.7, so going from 0 to 350 takes 500 ms, and
        // equal start and end values give 0.
        float durationFloat = Math.abs(this.endValue - this.startValue) / 0.7F;
        setDuration((long) durationFloat);
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        float value = startValue + (endValue - startValue) * interpolatedTime;
        // The cast truncates towards zero, so 12.9 becomes 12.
        owner.offset = (int) value;
        owner.postInvalidate();
    }
}
