/*
 * Bridges ShakeDetector to the owner: every reported shake calls owner.fireShot().
 */
package com.elvito.shotgun.sima;

final class LrdShakeListener implements ShakeListener {

    private LRD owner;

    LrdShakeListener(LRD owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fireShot();
    }
}
