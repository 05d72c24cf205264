package com.elvito.shotgun.sima;

import android.view.View;
import android.widget.ImageView;

/**
 * Hides the given view and lowers the owner's shellCount by one per run.
 */
final class SecondaryHideCountTask implements Runnable {
    private S12 owner;
    private final ImageView view;

    SecondaryHideCountTask(S12 owner, ImageView view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run()
    {
        this.view.setVisibility(View.INVISIBLE);
        --this.owner.shellCount;
    }
}
