/*
 * A ShakeListener that turns each shake event into one call to the owner's fire method.
 */
package com.elvito.shotgun.sima;

final class KraTriggerCallback implements ShakeListener
{
    private KRA_TUR owner;

    KraTriggerCallback( KRA_TUR owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onShake()
    {
        this.owner.fire();
    }
}
