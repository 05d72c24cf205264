/*
 * Turns each ShakeListener onShake callback into a call to the owner's fireGun, nothing more.
 */
package com.elvito.shotgun.sima;

final class S12TriggerCallback implements ShakeListener
{
    private S12 owner;

    S12TriggerCallback(S12 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onShake()
    {
        this.owner.fireGun();
    }
}
