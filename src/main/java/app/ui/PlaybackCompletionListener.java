package app.ui;

import android.media.MediaPlayer;

import com.lormerix.videoplayer.PlayerActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

  public final PlayerActivity activity;

    public PlaybackCompletionListener(PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarting playback on completion is what makes the Loop menu item repeat the video.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.startPlayback();
    }
}
