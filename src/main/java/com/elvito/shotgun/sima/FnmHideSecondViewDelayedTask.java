/*
 * Runnable that sets the owner's whiteImage to INVISIBLE, which hides it but keeps its layout
 * space.
 */
package com.elvito.shotgun.sima;

import android.view.View;

final class FnmHideSecondViewDelayedTask implements Runnable {

    private FN_m owner;

    FnmHideSecondViewDelayedTask(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
