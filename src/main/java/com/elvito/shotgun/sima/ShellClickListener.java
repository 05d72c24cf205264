package com.elvito.shotgun.sima;

import android.view.View;

import com.elvito.shotgunsimulator.R;

/**
 * Refills the magazine to seven when it is empty and no ad is open; each refill counts toward the
 * next ad.
 */
final class ShellClickListener implements View.OnClickListener {

    private KEL owner;

    ShellClickListener(KEL owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (!Main_Act.adLoading && owner.ammoCount == 0) {
            owner.ammoCount = 7;
            // SoundPool.play returns a stream ID, or 0 on failure.
            owner.reloadStreamId = owner.fireSoundPool.play(owner.repertirSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            KEL.updateShotCounter(owner);
            owner.reloadButton.setVisibility(View.INVISIBLE);
            owner.ammoImage.setImageResource(R.drawable.cl7v);
        }
    }
}
