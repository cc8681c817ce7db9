/*
 * Opens NewVideoPlayer with a video id and then acts as the embedded web page, calling the
 * bridge's send methods in the order a page would. It asserts on the JavaScript URLs the player
 * loads into its WebView and on the custom duration, time and play/pause views. The main looper is
 * idled after each step, because the bridge's calls reach the player through it.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the YouTube page's part through the player library's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Depth-first search that returns the first WebView found under view, or null. The instanceof
     * test in the loop condition makes leaf views skip the loop.
     */
    private static WebView webViewInside(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewInside(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsLinkAndJoinsCustomControls() {
        NewVideoPlayer player = Robolectric.buildActivity(NewVideoPlayer.class,
                new Intent().putExtra("youtube_link", "M7lc1UVf-VE")).setup().get();
        // Sends a connectivity-change broadcast and then idles the looper so that the receivers
        // run before the WebView is looked up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf(webViewInside(player.findViewById(R.id.youtube_player_view)));
        // The library registers its bridge object on the WebView under this name.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) web.getJavascriptInterface("YouTubePlayerBridge");
        // Signals the IFrame API as ready, then the player. Only after both, and an idle, is a
        // loadVideo call with the link and start second 0.0 expected.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('M7lc1UVf-VE', 0.0)", web.getLastLoadedUrl());

        // Values arrive as strings, as the page sends them. The views show them as floats, so
        // "120" is expected as "120.0".
        bridge.sendVideoDuration("120");
        bridge.sendVideoCurrentTime("30");
        bridge.sendStateChange("PLAYING");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120.0", ((TextView) player.findViewById(R.id.video_duration)).getText().toString());
        assertEquals("30.0", ((TextView) player.findViewById(R.id.video_current_time)).getText().toString());
        player.findViewById(R.id.play_pause_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:pauseVideo()", web.getLastLoadedUrl());

        bridge.sendStateChange("PAUSED");
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.play_pause_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:playVideo()", web.getLastLoadedUrl());
    }
}
