package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's fireImage, the muzzle flash, when run.
 */
final class FlashFadeTask implements Runnable {

    private HA4 owner;

    FlashFadeTask(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
