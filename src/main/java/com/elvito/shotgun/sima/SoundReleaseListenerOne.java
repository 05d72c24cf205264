package com.elvito.shotgun.sima;

import android.media.MediaPlayer;

/**
 * Releases each player when it finishes, and clears it from WS1, so the next click makes a new one.
 */
final class SoundReleaseListenerOne implements MediaPlayer.OnCompletionListener {
    SoundReleaseListenerOne(WS1 widget) {
        // no reference needed – it only calls player.release()
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (WS1.player == mediaPlayer) {
            WS1.player = null;
        }
    }
}
