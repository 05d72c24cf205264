package com.elvito.shotgun.sima;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides one smoke puff, then lowers shellCount by one.
 */
final class ViewRemoverTask implements Runnable {

    private KEL owner;
    private final ImageView imageView;

    ViewRemoverTask(KEL owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.INVISIBLE);
        owner.shellCount--;
    }
}
