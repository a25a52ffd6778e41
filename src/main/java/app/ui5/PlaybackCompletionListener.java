/*
 * When a MediaPlayer finishes playback, sets the given state to false through
 * ReaderComposables.setBooleanState, so Compose code reading that state recomposes with false.
 */
package app.ui5;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final androidx.compose.runtime.MutableState state;

    public PlaybackCompletionListener(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ReaderComposables.setBooleanState(this.state, false);
    }
}
