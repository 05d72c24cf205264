/*
 * Makes a KEL screen's white image invisible each time it runs.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's whiteImage when run.
 */
final class HideWhiteImageRunnable implements Runnable {

    private KEL owner;

    HideWhiteImageRunnable(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The field is read at run time, and INVISIBLE keeps the view's layout space.
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
