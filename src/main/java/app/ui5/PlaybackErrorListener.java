/*
 * On a MediaPlayer error, clears both the preparing and the playing state.
 */
package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final androidx.compose.runtime.MutableState preparingState;
    public final androidx.compose.runtime.MutableState playingState;

    public PlaybackErrorListener(androidx.compose.runtime.MutableState preparingState, androidx.compose.runtime.MutableState playingState) {
        this.preparingState = preparingState;
        this.playingState = playingState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // preparingState is written directly, while playingState goes through
        // ReaderComposables.setBooleanState, as in the completion listener.
        this.preparingState.setValue(Boolean.FALSE);
        ReaderComposables.setBooleanState(this.playingState, false);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // OnCompletionListener.
        return true;
    }
}
