package com.elvito.shotgun.sima;

import android.media.MediaPlayer;

/**
 * Releases each player when it finishes, so the player cannot be replayed afterwards.
 */
final class SoundReleaseListenerTwo implements MediaPlayer.OnCompletionListener {
    SoundReleaseListenerTwo(WS2 widget) {
        // no reference needed – it only calls player.release()
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
