package com.elvito.shotgun.sima;

import android.widget.ImageView;

/**
 * Hides one view, then lowers shellCounter by one.
 */
final class MosHideImageTask implements Runnable {

    private Mos owner;
    private final ImageView imageView;

    MosHideImageTask(Mos owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(4);
        // Lowers the count on every run, even if the view was already hidden.
        owner.shellCounter--;
    }
}
