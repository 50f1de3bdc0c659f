/*
 * Checks the how-to video card of the fetal-heart start screen. Tapping the movie card shows the
 * player layer, and the player is pointed at the server's video, which is fetched to check it is
 * an MP4 file. The video plays once prepared, and tapping the backdrop hides the layer and stops
 * playback.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import stubserver.StubServer;

/** J20: watch the Doppler's how-to video on the start screen. */
@RunWith(RobolectricTestRunner.class)
public class J20FhrVideoTest {
    @Test
    public void theMovieCardPlaysTheGuideVideoAndClosesAgain() throws Exception {
        StubServer server = TestServer.connect();
        FhrstartActvity start = Robolectric.buildActivity(FhrstartActvity.class).setup().get();
        click(start, R.id.movie);
        assertEquals(View.VISIBLE, start.findViewById(R.id.lay_move).getVisibility());
        VideoView video = start.findViewById(R.id.video_view);
        assertNotNull(FhrSteps.withText(video, "使用视频"));
        // The player library's view wraps a platform VideoView, found by type so its shadow can
        // give the URI and the prepared listener.
        ShadowVideoView player = shadowOf(TestServer.find(video, android.widget.VideoView.class));
        String url = player.getVideoURIString();
        assertEquals(server.url() + "vedio/heartbeat.mp4", url);
        try (InputStream in = new URL(url).openStream()) {
            // An MP4 file starts with a 4-byte box size followed by the ftyp type.
            assertEquals("ftyp", new String(in.readNBytes(8), 4, 4, "US-ASCII")); // the video host's file
        }
        // Robolectric never prepares media, so the prepared callback is fired by hand to start
        // playback.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());

        click(start, R.id.move_bg);
        assertEquals(View.GONE, start.findViewById(R.id.lay_move).getVisibility());
        // Closing the layer must also stop the player, not only hide it.
        assertFalse(video.isPlaying());
    }
}
