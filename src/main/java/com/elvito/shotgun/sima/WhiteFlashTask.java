/*
 * Runnable that makes an HA4 screen's whiteFlash invisible when run, holding the screen it was
 * given at construction.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's whiteFlash when run.
 */
final class WhiteFlashTask implements Runnable {

    private HA4 owner;

    WhiteFlashTask(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteFlash.setVisibility(View.INVISIBLE);
    }
}
