package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's fireImage, the muzzle flash, when run.
 */
final class HideFireImageRunnable implements Runnable {

    private KEL owner;

    HideFireImageRunnable(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
