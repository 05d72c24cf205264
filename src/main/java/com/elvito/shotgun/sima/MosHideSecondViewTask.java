package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides whiteImage but keeps its layout space.
 */
final class MosHideSecondViewTask implements Runnable {

    private Mos owner;

    MosHideSecondViewTask(Mos owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
