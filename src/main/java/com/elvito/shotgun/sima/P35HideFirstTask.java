/*
 * Makes a P35 screen's fire image invisible each time it runs.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's fireImage when run.
 */
final class P35HideFirstTask implements Runnable {
    private P35 owner;

    P35HideFirstTask( P35 owner ) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Android views may only be changed on the UI thread, so this must run there.
        this.owner.fireImage.setVisibility( View.INVISIBLE );
    }
}
