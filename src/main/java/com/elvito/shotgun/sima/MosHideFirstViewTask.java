package com.elvito.shotgun.sima;

/**
 * INVISIBLE (4) hides fireImage but keeps its layout space.
 */
final class MosHideFirstViewTask implements Runnable {

    private Mos owner;

    MosHideFirstViewTask(Mos owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fireImage.setVisibility(4);
    }
}
