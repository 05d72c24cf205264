/*
 * Blanks an S12 screen's white image, with the same body as S12HideSecondTask.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's whiteImage when run.
 */
final class S12HideSecondTaskTwo implements Runnable
{
    private S12 owner;

    S12HideSecondTaskTwo(S12 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Android views may only be changed on the UI thread, so this must run there.
        this.owner.whiteImage.setVisibility( View.INVISIBLE );
    }
}
