package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

/**
 * Hides the given view and lowers the owner's smokeCount by one per run.
 */
final class P35HideCountTask implements Runnable
{
    private P35 owner;
    private final ImageView view;

    P35HideCountTask( P35 owner, ImageView view )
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
        --this.owner.smokeCount;
    }
}
