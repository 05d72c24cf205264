package com.elvito.shotgun.sima;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the given view and lowers the owner's childCount by one per run.
 */
final class CcHideCountTask implements Runnable
{
    private CC owner;
    private final ImageView view;

    CcHideCountTask( CC owner, ImageView view )
    {
        this.owner = owner;
        this.view  = view;
    }

    @Override
    public final void run()
    {
        this.view.setVisibility( View.INVISIBLE );
        --this.owner.childCount;
    }
}
