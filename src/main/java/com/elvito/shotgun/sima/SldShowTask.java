package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Sets state 2 together with VISIBLE, so the two stay in step.
 */
final class SldShowTask implements Runnable {

    private SLD owner;

    SldShowTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.state = 2;
        owner.mainView.setVisibility(View.VISIBLE);
    }
}
