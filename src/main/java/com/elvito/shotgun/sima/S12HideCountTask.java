package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

/**
 * Hides the given view and lowers the owner's shellCount by one per run.
 */
final class S12HideCountTask implements Runnable {
    private S12 owner;
    private final ImageView view;

    S12HideCountTask(S12 owner, ImageView view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run()
    {
        this.view.setVisibility(View.INVISIBLE);
        // The spent puff's wrapper leaves animFin, unless a fourth puff has removed it already.
        ((ViewGroup) this.owner.findViewById(R.id.animFin)).removeView((View) this.view.getParent());
        --this.owner.shellCount;
    }
}
