package com.elvito.shotgun.sima;

import android.hardware.Camera;

/**
 * Turns the camera flash off.
 */
final class FnmFlashOffTask implements Runnable {

    private FN_m owner;

    FnmFlashOffTask(FN_m owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        // Changing the Parameters object alone does nothing; it must be written back.
        // A pause since the shot released the camera, and its torch with it.
        if (owner.camera != null)
            owner.camera.setParameters(owner.cameraParams);
    }
}
