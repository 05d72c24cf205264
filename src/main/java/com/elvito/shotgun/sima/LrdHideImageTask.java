package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

/**
 * Hides one view, then lowers shellFrameIndex by one.
 */
final class LrdHideImageTask implements Runnable {

    private LRD owner;
    private final ImageView imageView;

    LrdHideImageTask(LRD owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.INVISIBLE);
        // The spent puff's wrapper leaves animFin, unless a fourth puff has removed it already.
        ((ViewGroup) owner.findViewById(R.id.animFin)).removeView((View) imageView.getParent());
        // Lowers the count on every run, even if the view was already hidden.
        owner.shellFrameIndex--;
    }
}
