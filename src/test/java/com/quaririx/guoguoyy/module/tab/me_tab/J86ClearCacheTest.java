/*
 * Writes a 30 KB file into Glide's photo cache directory, then opens settings from "me" and checks
 * that the shown cache size is not "0KB". It then taps the clear row and confirms the question
 * dialog. After that it expects "0KB" and a directory that is empty or gone.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.quaririx.guoguoyy.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J86: settings show the size of the image cache and clear it. */
@RunWith(RobolectricTestRunner.class)
public class J86ClearCacheTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void imageCacheIsMeasuredAndCleared() throws Exception {
        MeActvity me = MeSteps.me("13800008601");
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // The file is written before settings opens, because the size label is read once, when the
        // screen first shows.
        Files.write(new File(cache, "cached-picture.0").toPath(), new byte[30 * 1024]);
        click(me, R.id.btn_setting);
        Activity settings = MeSteps.next(me);
        assertNotEquals("0KB", MeSteps.text(settings, R.id.tx_cache));

        click(settings, R.id.r2);
        MeSteps.confirm();
        assertEquals("0KB", MeSteps.text(settings, R.id.tx_cache));
        // list() returns null once the directory itself is deleted, so both cases count as
        // cleared. The wait lets the deletion finish after the label has changed.
        waitFor(() -> cache.list() == null || cache.list().length == 0);
    }
}
