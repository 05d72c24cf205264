/*
 * Bridges ShakeDetector to the owner: every reported shake calls owner.fireShot().
 */
package com.elvito.shotgun.sima;

final class FnmShakeListener implements ShakeListener {

    private FN_m owner;

    FnmShakeListener(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fireShot();
    }
}
