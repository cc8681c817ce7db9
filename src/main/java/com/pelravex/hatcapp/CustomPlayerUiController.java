/*
 * Drives a custom control overlay for a YouTube player: play and pause, a full-screen toggle, a
 * seek bar, elapsed and total time, and a loading indicator. The constructor registers a
 * YouTubePlayerTracker on the player so the play/pause button can read the current state, then
 * wires the views. The seek bar is added as a player listener to follow time updates and sends
 * user seeks back to the player. The class only receives player and full-screen callbacks once the
 * caller registers it for both.
 */
package com.pelravex.hatcapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;

class CustomPlayerUiController extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {

    YouTubePlayerSeekBar youtube_player_seekbar;

    private Context context;

    private View panel;
    private View progressbar;
    private TextView videoCurrentTimeTextView;
    private TextView videoDurationTextView;

    private final View playerUi;
    private final YouTubePlayerTracker playerTracker;
    private YouTubePlayer youTubePlayer;
    private boolean fullscreen = false;

    private YouTubePlayerView youTubePlayerView;

    /**
     * The player and view are stored before initViews runs because the click handlers and seek bar
     * wiring inside it use them.
     */
    CustomPlayerUiController(Context context, View playerUi, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView) {
        this.playerUi = playerUi;
        this.context = context;
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayerView = youTubePlayerView;

        playerTracker = new YouTubePlayerTracker();
        youTubePlayer.addListener(playerTracker);

        initViews(playerUi);
    }

    // view initializations and click listeners
    private void initViews(View view) {
        panel = view.findViewById(R.id.panel);
        progressbar = view.findViewById(R.id.progressbar);
        videoCurrentTimeTextView = view.findViewById(R.id.video_current_time);
        videoDurationTextView = view.findViewById(R.id.video_duration);

        youtube_player_seekbar = view.findViewById(R.id.youtube_player_seekbar);
        Button playPauseButton = view.findViewById(R.id.play_pause_button);
        Button fullscreenButton = view.findViewById(R.id.enter_exit_fullscreen_button);

        // Registering the seek bar lets it follow the player's time and duration, while its own
        // listener turns a user drag into a seek on the player.
        youTubePlayer.addListener(youtube_player_seekbar);
        playPauseButton.setOnClickListener(view2 -> {
            // The tracker's state decides the action, so any state other than PLAYING, such as
            // PAUSED, BUFFERING or ENDED, leads to play.
            if (playerTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });

        // The flag only records what this button last asked for; it flips after the enter or exit
        // call, and the actual resize happens in the full-screen callbacks.
        fullscreenButton.setOnClickListener(view2 -> {
            if (fullscreen) {
                youTubePlayerView.exitFullScreen();
            } else {
                youTubePlayerView.enterFullScreen();
            }
            fullscreen = !fullscreen;
        });

        youtube_player_seekbar.setYoutubePlayerSeekBarListener(new YouTubePlayerSeekBarListener() {
            @Override
            public void seekTo(float timeInSec) {
                youTubePlayer.seekTo(timeInSec);
            }
        });
    }

    // region YouTubePlayerListener implementations
    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
        // The progress bar shows in every state except PLAYING, so it stays visible while paused
        // as well as while buffering.
        if (state == PlayerConstants.PlayerState.PLAYING) {
            progressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
        }

        // Both branches set the same transparent background; any other state leaves the panel
        // background as it was.
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.VIDEO_CUED) {
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        } else if (state == PlayerConstants.PlayerState.BUFFERING) {
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        // The raw float is shown as is, so 65 seconds reads as "65.0" rather than a clock format.
        videoCurrentTimeTextView.setText(second + "");
    }

    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
        videoDurationTextView.setText(duration + "");
    }
    // endregion

    // region FullscreenListener implementation

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        // Changes the existing layout params and sets them back so the view is laid out again,
        // filling its parent in both directions.
        ViewGroup.LayoutParams layoutParams = playerUi.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerUi.setLayoutParams(layoutParams);
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        // Width keeps matching the parent while height returns to wrapping the content.
        ViewGroup.LayoutParams layoutParams = playerUi.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerUi.setLayoutParams(layoutParams);
    }
    // endregion
}
