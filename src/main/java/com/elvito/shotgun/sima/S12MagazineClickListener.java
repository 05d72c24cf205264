/*
 * Refills an empty magazine on a tap: if ammoCount is 0 and Main_Act.adLoading is false, it loads
 * six rounds, plays the reload sound, calls S12.countAction, hides flashButton, shows the
 * six-round picture and sets refillPending again.
 */
package com.elvito.shotgun.sima;

import android.util.Log;
import android.view.View;

import com.elvito.shotgunsimulator.R;

final class S12MagazineClickListener implements View.OnClickListener
{
    private S12 owner;

    S12MagazineClickListener( S12 owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // A set refillPending is cleared and the pending shot dropped first, even when no reload
        // follows.
        if ( this.owner.refillPending )
        {
            this.owner.refillPending=( false);
            S12.skipAction( this.owner );
        }

        if ( !Main_Act.adLoading )
        {
            if ( this.owner.ammoCount == 0 )
            {
                this.owner.ammoCount=( 6);
                this.owner.reloadStreamId = this.owner.reloadSoundPool.play(this.owner.reloadSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                S12.countAction( this.owner );

                this.owner.flashButton.setVisibility( View.INVISIBLE);
                this.owner.magazineImage.setImageResource(R.drawable.magnm6);
                this.owner.refillPending=(true);
                // Logs the new refillPending value, always true at this point, under the tag
                // showOnce.
                Log.d("showOnce", Boolean.toString(this.owner.refillPending));

                // Raised on every refill; this listener checks no threshold on it and starts no
                // secondary animation.
                ++this.owner.refillCount;
            }
        }
    }
}
