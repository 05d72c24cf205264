/*
 * Turns each ShakeListener onShake callback into a call to the owner's fireShot.
 */
package com.elvito.shotgun.sima;

final class KelShakeListener implements ShakeListener {

    private KEL owner;

    KelShakeListener(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fireShot();
    }
}
