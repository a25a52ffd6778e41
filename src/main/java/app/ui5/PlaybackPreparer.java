/*
 * MediaPlayer listener run once preparation completes: it clears the loading flag, marks playback
 * as playing through ApiSession.setPlaying, then starts the player.
 */
package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackPreparer implements MediaPlayer.OnPreparedListener {
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState playingState;

    public PlaybackPreparer(androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState playingState) {
        this.loadingState = loadingState;
        this.playingState = playingState;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.loadingState.setValue(Boolean.FALSE);
        ApiSession.setPlaying(this.playingState, true);
        // Started only here, after both state updates, because a MediaPlayer must be prepared
        // before start.
        mediaPlayer.start();
    }
}
