package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides fireImage but keeps its layout space.
 */
final class MosHideFirstViewTask implements Runnable {

    private Mos owner;

    MosHideFirstViewTask(Mos owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
