package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides fireImage but keeps its layout space.
 */
final class LrdHideFirstViewTask implements Runnable {

    private LRD owner;

    LrdHideFirstViewTask(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
