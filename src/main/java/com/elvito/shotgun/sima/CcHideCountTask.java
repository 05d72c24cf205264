package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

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
        // The spent puff's wrapper leaves animFin, unless a fourth puff has removed it already.
        ((ViewGroup) this.owner.findViewById(R.id.animFin)).removeView((View) this.view.getParent());
        --this.owner.childCount;
    }
}
