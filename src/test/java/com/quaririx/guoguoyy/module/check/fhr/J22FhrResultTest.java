/*
 * Logs in a fresh mom and saves three fetal-heart records, the last with a recording uploaded from
 * simulated doppler frames, then opens the result screen for that last record by id. It checks the
 * bar's value and state, that the advice is the server's fhrOpinions entry under key "2", the
 * entry counts of both charts, and the recording row's duration and progress. The media player is
 * a Robolectric shadow, so the clip's length has to be registered with ShadowMediaPlayer before
 * the activity is built.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.api;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.bearer;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.rowText;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.save;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import devices.FetalDoppler;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** J22: a fetal-heart result with its opinion, curves and a recording that plays. */
@RunWith(RobolectricTestRunner.class)
public class J22FhrResultTest {
    @Test
    public void showsTheResultWithHistoryAndPlaysTheRecording() throws Exception {
        StubServer server = TestServer.connect();
        TestServer.mom("13800002201");
        TestServer.nextStarted(TestServer.login("13800002201"));
        // Two earlier records are saved ahead of the one under test.
        save("130,");
        save("150,");
        StringBuilder frames = new StringBuilder();
        FetalDoppler doppler = new FetalDoppler();
        // Three seconds' worth of frames, each encoding 172, make a clip that the recording row
        // later shows as 00:03.
        for (int i = 0; i < 3 * FetalDoppler.FRAMES_PER_SECOND; i++) {
            frames.append(doppler.frameHex(172));
        }
        // The upload returns the stored clip's path, and the final save attaches that path to the
        // record.
        String clip = api().uploadBtFhr(bearer(), frames.toString(), 1, 3).blockingFirst().data.getOutPath();
        // Only this record's id is passed to the result screen.
        String id = save("170,172,174,", clip);

        // what the media host serves for the clip, decoded as a player would
        try (AudioInputStream wav = AudioSystem.getAudioInputStream(new ByteArrayInputStream(server.store.file(clip)))) {
            // Duration in ms is frames × 1000 / frame rate. Three seconds of audio gives 3000,
            // which shows as 00:03. Multiplying before dividing keeps the milliseconds, and the
            // cast truncates any fraction.
            int ms = (int) (wav.getFrameLength() * 1000 / wav.getFormat().getFrameRate());
            // The key must be the exact URL the player opens (server base, files/pic/, then the
            // clip path), or the shadow has no duration for it. The second MediaInfo argument is a
            // zero preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "files/pic/" + clip),
                    new ShadowMediaPlayer.MediaInfo(ms, 0));
        }
        FhrReultActvity result = Robolectric.buildActivity(FhrReultActvity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The record loads asynchronously, so every later assertion waits on the bar first showing
        // 172.
        waitFor(() -> withText(result.findViewById(R.id.barView), "172") != null);
        assertNotNull(withText(result.findViewById(R.id.barView), "偏高"));
        assertEquals(server.content.get("fhrOpinions").getAsJsonObject().get("2").getAsString(),
                ((TextView) result.findViewById(R.id.jianyi)).getText().toString());
        assertEquals(3, ((LineChart) result.findViewById(R.id.chart1)).getLineData().getEntryCount());
        assertEquals(3, ((LineChart) result.findViewById(R.id.chart2)).getLineData().getEntryCount());

        RecyclerView recordings = result.findViewById(R.id.recy);
        assertEquals("00:03", rowText(recordings, 0, R.id.total_pro));
        FhrSteps.row(recordings, 0).findViewById(R.id.bt_play).performClick();
        // Advancing the main looper clock by one second moves the shadow player's position, which
        // the row then reports as 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "00:01".equals(rowText(recordings, 0, R.id.cur_pro)));
    }
}
