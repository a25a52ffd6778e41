package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackPreparer implements MediaPlayer.OnPreparedListener {
    public final s0.v0_2 loadingState;
    public final s0.v0_2 playingState;

    public PlaybackPreparer(s0.v0_2 loadingState, s0.v0_2 playingState) {
        this.loadingState = loadingState;
        this.playingState = playingState;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.loadingState.setValue(Boolean.FALSE);
        ApiSession.setPlaying(this.playingState, true);
        mediaPlayer.start();
    }
}
