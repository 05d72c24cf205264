package com.elvito.shotgun.sima;

/**
 * Interface for shake event callback.
 */
public interface ShakeListener {
     /**
      * ShakeDetector calls this at most once per 200 ms, and only after four movements.
      */
     void onShake();
}
