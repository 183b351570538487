package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API: the activity that holds a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
