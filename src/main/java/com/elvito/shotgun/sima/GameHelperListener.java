package com.elvito.shotgun.sima;

/**
 * Each shake fires one shot, the same path as a tap.
 */
final class GameHelperListener implements ShakeListener {

    private KEL owner;

    GameHelperListener(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void onShake() {
        owner.fireShot();
    }
}
