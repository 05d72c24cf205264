package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

/**
 * Refills the magazine to six when it is empty and no ad is open; each refill counts toward the
 * next ad.
 */
final class MagazineClickListener implements View.OnClickListener {

    private HA4 owner;

    MagazineClickListener(HA4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (!Main_Act.adLoading && owner.ammo == 0) {
            owner.ammo = 6;
            // SoundPool.play returns a stream ID, or 0 on failure.
            owner.reloadStreamId = owner.fireSound.play(owner.clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            HA4.showAdIfDue(owner);
            owner.reloadButton.setVisibility(View.INVISIBLE);
            owner.magazineView.setImageResource(R.drawable.cr6v);
        }
    }
}
