/*
 * Runnable that sets the owner's fireImage to INVISIBLE, which hides it but keeps its layout
 * space.
 */
package com.elvito.shotgun.sima;

import android.view.View;

final class LrdHideFirstViewDelayedTask implements Runnable {

    private LRD owner;

    LrdHideFirstViewDelayedTask(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
