/*
 * A Runnable that makes the owner's whiteImage invisible when run, the same work as
 * KraHideSecondTask does.
 */
package com.elvito.shotgun.sima;

import android.view.View;

final class KraHideSecondTaskTwo implements Runnable
{
    private KRA_TUR owner;

    KraHideSecondTaskTwo(KRA_TUR owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.whiteImage.setVisibility( View.INVISIBLE );
    }
}
