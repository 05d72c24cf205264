package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides whiteImage but keeps its layout space.
 */
final class CcHideSecondViewTask implements Runnable {

    private CC owner;

    CcHideSecondViewTask(CC owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
