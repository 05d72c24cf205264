/*
 * Runnable that sets the owner's fireImage to INVISIBLE, which hides it but keeps its layout
 * space.
 */
package com.elvito.shotgun.sima;

import android.view.View;

final class CcHideFirstViewDelayedTask implements Runnable {

    private CC owner;

    CcHideFirstViewDelayedTask(CC owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(View.INVISIBLE);
    }
}
