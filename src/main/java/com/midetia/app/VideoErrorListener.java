/*
 * MediaPlayer error listener that passes the player and both error codes to the activity's
 * onVideoError.
 */
package com.midetia.app;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final MainActivity activity;

    public VideoErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The activity's answer is returned unchanged: MediaPlayer treats true as handled, while
        // false also leads to the completion listener being called.
        return this.activity.onVideoError(mediaPlayer, what, extra);
    }
}
