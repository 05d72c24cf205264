/*
 * Blanks a P35 screen's white flash image, with the same body as P35HideSecondTask.
 */
package com.elvito.shotgun.sima;

import android.view.View;

/**
 * Hides the owner's whiteFlashImage when run.
 */
final class P35HideSecondTaskTwo implements Runnable
{
    private P35 owner;

    P35HideSecondTaskTwo(P35 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Android views may only be changed on the UI thread, so this must run there.
        this.owner.whiteFlashImage.setVisibility( View.INVISIBLE );
    }
}
