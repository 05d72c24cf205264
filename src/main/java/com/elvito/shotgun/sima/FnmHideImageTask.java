package com.elvito.shotgun.sima;

import android.widget.ImageView;

/**
 * Hides one view, then lowers pendingCount, the smoke-puff count, by one.
 */
final class FnmHideImageTask implements Runnable {

    private FN_m owner;
    private final ImageView imageView;

    FnmHideImageTask(FN_m owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(4);
        // Lowers the count on every run, even if the view was already hidden.
        owner.pendingCount--;
    }
}
