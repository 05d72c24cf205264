package com.elvito.shotgun.sima;

/**
 * Routes each shake to the owner's fireGun(), like a trigger press.
 */
final class SecondaryTriggerCallback implements ShakeListener
{
    private S12 owner;

    SecondaryTriggerCallback(S12 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onShake()
    {
        this.owner.fireGun();
    }
}
