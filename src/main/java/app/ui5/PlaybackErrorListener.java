package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final androidx.compose.runtime.MutableState playingState;
    public final androidx.compose.runtime.MutableState errorState;

    public PlaybackErrorListener(androidx.compose.runtime.MutableState playingState, androidx.compose.runtime.MutableState errorState) {
        this.playingState = playingState;
        this.errorState = errorState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        androidx.compose.runtime.MutableState playingState = this.playingState;
        Boolean value = false;
        playingState.setValue(value);
        ReaderComposables.setBooleanState(this.errorState, false);
        return true;
    }
}
