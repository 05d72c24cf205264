/*
 * Turns each ShakeListener onShake callback into a call to the owner's fireShot, nothing more.
 */
package com.elvito.shotgun.sima;

final class P35TriggerCallback implements ShakeListener
{
    private P35 owner;

    P35TriggerCallback( P35 owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onShake()
    {
        this.owner.fireShot();
    }
}
