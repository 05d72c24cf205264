package com.elvito.shotgun.sima;

/**
 * Turns the camera flash off by writing back the owner's shared parameters.
 */
final class PanelFlashOffTask implements Runnable
{
    private P35 owner;

    PanelFlashOffTask(P35 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.cameraParams.setFlashMode("off");
        this.owner.camera.setParameters( this.owner.cameraParams );
    }
}
