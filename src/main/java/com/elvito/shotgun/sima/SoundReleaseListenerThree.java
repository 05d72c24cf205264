package com.elvito.shotgun.sima;

import android.media.MediaPlayer;

/**
 * Releases each player when it finishes, and clears it from WS3, so the next click makes a new one.
 */
final class SoundReleaseListenerThree implements MediaPlayer.OnCompletionListener {
    SoundReleaseListenerThree(WS3 widget) {
        // no reference needed – it only calls player.release()
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (WS3.player == mediaPlayer) {
            WS3.player = null;
        }
    }
}
