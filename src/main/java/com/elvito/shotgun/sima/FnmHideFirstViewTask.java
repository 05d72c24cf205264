package com.elvito.shotgun.sima;

import android.view.View;

/**
 * INVISIBLE hides fireImage but keeps its layout space.
 */
final class FnmHideFirstViewTask implements Runnable {

    private FN_m owner;

    FnmHideFirstViewTask(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
