package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's whiteImage when run.
 */
final class HideViewCRunnable implements Runnable {

    private KEL owner;

    HideViewCRunnable(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.whiteImage.setVisibility(View.INVISIBLE);
    }
}
