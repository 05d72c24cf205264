package com.elvito.shotgun.sima;

import android.widget.ImageView;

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
        imageView.setVisibility(4);
        // Lowers the count on every run, even if the view was already hidden.
        owner.smokeCount--;
    }
}
