/*
 * Tapping the first row of home's daily list must start AgentActvity, whose WebView loads the
 * server's getUrlContent page for item 501. The page fetched back from the test server for that
 * url must carry the item's title and text.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.web.AgentActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: a daily item opens the article page, which the stand-in's web host builds from its content. */
@RunWith(RobolectricTestRunner.class)
public class J10ReadArticleTest {
    @Test
    public void wikiItemOpensItsArticle() throws Exception {
        HomeActvity home = HomeSteps.home("13800000531", true);
        HomeSteps.row(home, R.id.recy_day, 0).performClick();
        Activity web = HomeSteps.start(home);
        assertTrue(web instanceof AgentActvity);
        // The shadow reports the url the screen passed to the WebView, so no network load is
        // needed to check it.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(TestServer.connect().url() + "wxh5/getUrlContent.html?id=501", url);
        String page = TestServer.page(url);
        assertTrue(page.contains("<h1>孕期每天喝多少水合适</h1>"));
        assertTrue(page.contains("孕期每天饮水约1.7升"));
    }
}
