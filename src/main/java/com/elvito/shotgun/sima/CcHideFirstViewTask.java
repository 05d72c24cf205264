package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides fireImage but keeps its layout space.
 */
final class CcHideFirstViewTask implements Runnable {

    private CC owner;

    CcHideFirstViewTask(CC owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
