package com.elvito.shotgun.sima;

/**
 * INVISIBLE (4) hides fireImage but keeps its layout space.
 */
final class LrdHideFirstViewTask implements Runnable {

    private LRD owner;

    LrdHideFirstViewTask(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(4);
    }
}
