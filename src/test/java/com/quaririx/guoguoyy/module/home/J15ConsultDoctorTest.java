/*
 * Taps wm1 on home and checks the web screen it starts. Its title extra must be 图文咨询, and its
 * WebView must have loaded the server's consult url with mediaType 2. The page at that url must
 * ask for check sheets and a symptom description.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: 图文咨询 asks the stand-in for the consultation url and opens it. */
@RunWith(RobolectricTestRunner.class)
public class J15ConsultDoctorTest {
    @Test
    public void consultationOpensTheUrlTheServerGives() throws Exception {
        HomeActvity home = HomeSteps.home("13800000571", true);
        TestServer.click(home, R.id.wm1);
        Activity web = HomeSteps.start(home);
        assertEquals("图文咨询", web.getIntent().getStringExtra("title"));
        // The url comes from the shadow, so it is the one the screen asked its WebView to load.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(TestServer.connect().url() + "wxh5/consult?mediaType=2", url);
        assertTrue(TestServer.page(url).contains("上传检查单和症状描述"));
    }
}
