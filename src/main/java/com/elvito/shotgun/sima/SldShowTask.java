package com.elvito.shotgun.sima;

/**
 * Sets state 2 together with VISIBLE (0), so the two stay in step.
 */
final class SldShowTask implements Runnable {

    private SLD owner;

    SldShowTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.state = 2;
        owner.mainView.setVisibility(0);
    }
}
