package com.elvito.shotgun.sima;

/**
 * Runs the owner's hide() when posted or scheduled.
 */
final class SldUpdateTask implements Runnable {

    private SLD owner;

    SldUpdateTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.hide();
    }
}
