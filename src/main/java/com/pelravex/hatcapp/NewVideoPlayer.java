/*
 * Plays one YouTube video in a player with a custom control layout and full-screen support.
 * onCreate reads the video and topic name from the intent and inflates the custom UI over the
 * player view. It then waits for the player's onReady callback. There, a CustomPlayerUiController
 * is attached as both player listener and full-screen listener before the video loads.
 */
package com.pelravex.hatcapp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class NewVideoPlayer extends AppCompatActivity {
    YouTubePlayerView youtube_player_view;
    String youtube_link;
    String topic_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_player);

        YouTubePlayerView youtube_player_view = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets it follow this activity's lifecycle,
        // so the player is released when the activity is destroyed.
        getLifecycle().addObserver(youtube_player_view);
        youtube_link = getIntent().getStringExtra("youtube_link");
        topic_name = getIntent().getStringExtra("topic_name");
        // The custom UI replaces the default player controls; the returned view is handed to the
        // controller once the player is ready.
        View customPlayerUi = youtube_player_view.inflateCustomPlayerUi(R.layout.custom_player_ui);


        youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                CustomPlayerUiController customPlayerUiController = new CustomPlayerUiController(NewVideoPlayer.this, customPlayerUi, youTubePlayer, youtube_player_view);
                youTubePlayer.addListener(customPlayerUiController);
                youtube_player_view.addFullScreenListener(customPlayerUiController);

                // The "youtube_link" extra is passed as the video id, starting at 0 seconds. This
                // waits for onReady because the player cannot load a video before then.
                youTubePlayer.loadVideo(youtube_link, 0);

            }
        });
    }
}
