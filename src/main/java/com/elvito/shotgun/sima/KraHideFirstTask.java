/*
 * A Runnable that, when run, makes the owner's fireImage invisible; it holds no state beyond the
 * owner.
 */
package com.elvito.shotgun.sima;

import android.view.View;

final class KraHideFirstTask implements Runnable
{
    private KRA_TUR owner;

    KraHideFirstTask( KRA_TUR owner )
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.fireImage.setVisibility( View.INVISIBLE );
    }
}
