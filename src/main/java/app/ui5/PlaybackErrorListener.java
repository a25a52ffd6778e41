package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final s0.v0_2 playingState;
    public final s0.v0_2 errorState;

    public PlaybackErrorListener(s0.v0_2 playingState, s0.v0_2 errorState) {
        this.playingState = playingState;
        this.errorState = errorState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        s0.v0_2 playingState = this.playingState;
        Boolean value = false;
        playingState.setValue(value);
        ReaderComposables.setBooleanState(this.errorState, false);
        return true;
    }
}
