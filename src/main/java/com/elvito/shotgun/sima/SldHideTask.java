package com.elvito.shotgun.sima;

/**
 * Sets state 0 together with GONE (8), which also frees the layout space.
 */
final class SldHideTask implements Runnable {

    private SLD owner;

    SldHideTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.state = 0;
        owner.mainView.setVisibility(8);
    }
}
