package com.elvito.shotgun.sima;

import android.hardware.Camera;

/**
 * Turns the camera flash off by writing back the owner's shared parameters.
 */
final class KraFlashOffTask implements Runnable
{
    private KRA_TUR owner;

    KraFlashOffTask(KRA_TUR owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        // A pause since the shot released the camera, and its torch with it.
        if (this.owner.camera != null)
            this.owner.camera.setParameters( this.owner.parameters );
    }
}
