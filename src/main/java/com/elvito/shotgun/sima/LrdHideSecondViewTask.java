package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides whiteImage but keeps its layout space.
 */
final class LrdHideSecondViewTask implements Runnable {

    private LRD owner;

    LrdHideSecondViewTask(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
