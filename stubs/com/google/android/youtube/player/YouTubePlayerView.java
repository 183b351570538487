package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's view and the player it drives. There is no real
 * video here: the view shows the cued video's id, and a tap plays it to its end, telling the
 * listeners on the main thread.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final Player player = new Player();
        // Answered after the current task, as the caller may make its listeners after this call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements YouTubePlayer, View.OnClickListener {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            setText(videoId + "\n\nTap to play");
            setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    stateListener.onVideoStarted();
                    playbackListener.onPlaying();
                }
            });
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    playbackListener.onStopped();
                    stateListener.onVideoEnded();
                }
            });
        }
    }
}
