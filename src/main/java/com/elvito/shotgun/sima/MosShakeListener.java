/*
 * Bridges ShakeDetector to the owner: every reported shake calls owner.fire().
 */
package com.elvito.shotgun.sima;

final class MosShakeListener implements ShakeListener {

    private Mos owner;

    MosShakeListener(Mos owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fire();
    }
}
