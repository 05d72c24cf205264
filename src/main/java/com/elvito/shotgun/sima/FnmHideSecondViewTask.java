package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides whiteImage but keeps its layout space.
 */
final class FnmHideSecondViewTask implements Runnable {

    private FN_m owner;

    FnmHideSecondViewTask(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
