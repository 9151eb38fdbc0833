/*
 * MediaPlayer prepared listener that holds only the VideoView, not the activity, and passes it
 * with the prepared player to the static MainActivity.onVideoPrepared.
 */
package com.midetia.app;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MainActivity.onVideoPrepared(this.videoView, mediaPlayer);
    }
}
