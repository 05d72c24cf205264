package com.elvito.shotgun.sima;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the given view and lowers the owner's smokeCount by one per run.
 */
final class PanelHideCountTask implements Runnable
{
    private P35 owner;
    private final ImageView view;

    PanelHideCountTask( P35 owner, ImageView view )
    {
        this.owner = owner;
        this.view  = view;
    }

    @Override
    public final void run()
    {
        this.view.setVisibility( View.INVISIBLE );
        --this.owner.smokeCount;
    }
}
