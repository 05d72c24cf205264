package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's fireImage when run.
 */
final class SecondaryHideFirstTask implements Runnable
{
    private S12 owner;

    SecondaryHideFirstTask(S12 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.fireImage.setVisibility( View.INVISIBLE );
    }
}
