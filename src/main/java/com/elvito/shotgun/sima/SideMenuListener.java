package com.elvito.shotgun.sima;

/**
 * Routes each shake to the owner's fire(), like a trigger press.
 */
final class SideMenuListener implements ShakeListener {

    private HA4 owner;

    SideMenuListener(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fire();
    }
}
