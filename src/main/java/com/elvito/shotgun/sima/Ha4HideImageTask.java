package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

/**
 * Hides one view, then lowers smokeCount by one.
 */
final class Ha4HideImageTask implements Runnable {

    private HA4 owner;
    private final ImageView imageView;

    Ha4HideImageTask(HA4 owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.INVISIBLE);
        // The spent puff's wrapper leaves animFin, unless a fourth puff has removed it already.
        ((ViewGroup) owner.findViewById(R.id.animFin)).removeView((View) imageView.getParent());
        // Lowers the count on every run, even if the view was already hidden.
        owner.smokeCount--;
    }
}
