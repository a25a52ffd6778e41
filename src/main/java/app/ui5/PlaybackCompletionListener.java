package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final s0.v0_2 state;

    public PlaybackCompletionListener(s0.v0_2 state) {
        this.state = state;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ReaderComposables.setBooleanState(this.state, false);
    }
}
