/*
 * MediaPlayer completion listener that forwards the finished player to the activity's
 * onVideoCompleted; the activity is its only state.
 */
package com.midetia.app;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public VideoCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.onVideoCompleted(mediaPlayer);
    }
}
