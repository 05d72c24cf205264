/*
 * Turns each ShakeListener onShake callback into a call to the owner's fire.
 */
package com.elvito.shotgun.sima;

final class Ha4ShakeListener implements ShakeListener {

    private HA4 owner;

    Ha4ShakeListener(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fire();
    }
}
