/*
 * Blanks an S12 screen's fire image, with the same body as S12HideFirstTask.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's fireImage when run.
 */
final class S12HideFirstTaskTwo implements Runnable
{
    private S12 owner;

    S12HideFirstTaskTwo(S12 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // The owner's field is read at run time, not at construction.
        this.owner.fireImage.setVisibility( View.INVISIBLE );
    }
}
