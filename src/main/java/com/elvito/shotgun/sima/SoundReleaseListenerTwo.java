package com.elvito.shotgun.sima;

import android.media.MediaPlayer;

/**
 * Releases each player when it finishes, and clears it from WS2, so the next click makes a new one.
 */
final class SoundReleaseListenerTwo implements MediaPlayer.OnCompletionListener {
    SoundReleaseListenerTwo(WS2 widget) {
        // no reference needed – it only calls player.release()
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (WS2.player == mediaPlayer) {
            WS2.player = null;
        }
    }
}
