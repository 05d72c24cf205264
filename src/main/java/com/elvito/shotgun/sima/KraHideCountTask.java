package com.elvito.shotgun.sima;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the given view and lowers the owner's smokePuffCount by one per run.
 */
final class KraHideCountTask implements Runnable
{
    private KRA_TUR owner;
    private final ImageView view;

    KraHideCountTask( KRA_TUR owner, ImageView view )
    {
        this.owner = owner;
        this.view  = view;
    }

    @Override
    public final void run()
    {
        this.view.setVisibility( View.INVISIBLE );
        --this.owner.smokePuffCount;
    }
}
