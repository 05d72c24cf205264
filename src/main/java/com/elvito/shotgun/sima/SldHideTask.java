package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Sets state 0 together with GONE, which also frees the layout space.
 */
final class SldHideTask implements Runnable {

    private SLD owner;

    SldHideTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.state = 0;
        owner.mainView.setVisibility(View.GONE);
    }
}
