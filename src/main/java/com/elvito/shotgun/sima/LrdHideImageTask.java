package com.elvito.shotgun.sima;

import android.widget.ImageView;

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
        imageView.setVisibility(4);
        // Lowers the count on every run, even if the view was already hidden.
        owner.shellFrameIndex--;
    }
}
