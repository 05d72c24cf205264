/*
 * Runnable whose only work is calling hide() on the owner SLD.
 */
package com.elvito.shotgun.sima;

final class SlideHideTask implements Runnable {

    private SLD owner;

    SlideHideTask(SLD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.hide();
    }
}
