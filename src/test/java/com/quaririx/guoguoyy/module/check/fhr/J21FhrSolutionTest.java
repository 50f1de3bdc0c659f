/*
 * Checks that the measuring screen's device_useless link starts AgentActvity and that its WebView
 * loads the blood-sugar solution page from the stub server. FhrSteps.phoneReady must run before
 * FhrCheckActivity is built. The test then builds the page from the started intent and checks the
 * loaded URL, the heading the server serves at that URL, and the visible title.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.web.AgentActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the measuring screen's 解决方案 link opens the troubleshooting page. */
@RunWith(RobolectricTestRunner.class)
public class J21FhrSolutionTest {
    @Test
    public void deviceUselessOpensTheSolutionPage() throws Exception {
        // The server base is kept so the loaded URL can be compared as this base plus the page
        // path.
        String base = TestServer.connect().url();
        FhrSteps.phoneReady();
        FhrCheckActivity check = Robolectric.buildActivity(FhrCheckActivity.class).setup().get();
        click(check, R.id.device_useless);
        // Under Robolectric the click only records the started intent, so the next screen is built
        // by hand from it.
        Intent next = TestServer.nextStarted(check);
        assertEquals(AgentActvity.class.getName(), next.getComponent().getClassName());
        // Building from the same intent hands the page whatever extras the measuring screen set,
        // and those decide what it loads.
        AgentActvity page = Robolectric.buildActivity(AgentActvity.class, next).setup().get();
        WebView web = TestServer.find(page.getWindow().getDecorView(), WebView.class);
        // The shadow reports what the WebView was asked to load, so this holds even though nothing
        // is rendered.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "wxh5/utils/#/solution/bloodSugarSolution", url);
        // The URL's content is fetched from the stub server and its heading is checked, which
        // proves the link reaches a page the server actually has.
        assertEquals("设备连接不上怎么办", TestServer.heading(TestServer.page(url)));
        assertNotNull(FhrSteps.withText(page.getWindow().getDecorView(), "解决方案"));
    }
}
