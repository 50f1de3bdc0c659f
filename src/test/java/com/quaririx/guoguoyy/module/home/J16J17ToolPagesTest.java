/*
 * Opens two cells of home's tool grid for a VIP mom, at position 6 and at position 8. Each test
 * checks the intent that cell starts: its url on the server's utils pages, and the heading of the
 * page at that url. The fetal-movement url must carry the user_no stored for the logged-in user,
 * and its page must state her day of pregnancy.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16 fetal-movement counter and J17 boy-or-girl: the tool grid opens the web host's tool pages. */
@RunWith(RobolectricTestRunner.class)
public class J16J17ToolPagesTest {
    @Test
    public void j16CountFetalMovementsOpensTheCounter() throws Exception {
        Intent web = tool("13800000581", 6);
        assertEquals("数胎动", web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        // user_no is read from the app's stored values after the login in tool, so it is the user
        // just logged in.
        assertEquals(TestServer.connect().url() + "wxh5/utils/#/countFetalMovement?userNo=" + ISpUtil.getString("user_no"), url);
        String page = TestServer.page(url);
        assertEquals("数胎动", TestServer.heading(page));
        assertTrue(page.contains("今天是孕")); // her day, from her stored dates
    }

    @Test
    public void j17BoyOrGirlOpensItsPage() throws Exception {
        Intent web = tool("13800000582", 8);
        assertEquals(TestServer.connect().url() + "wxh5/utils/#/forecastBoyAndGirl", web.getStringExtra("url"));
        assertEquals("生男生女", TestServer.heading(TestServer.page(web.getStringExtra("url"))));
    }

    /**
     * Logs in a VIP user, taps the grid cell at the given position, and returns the started intent
     * without building its screen.
     */
    private static Intent tool(String phone, int position) {
        HomeActvity home = HomeSteps.home(phone, true);
        HomeSteps.row(home, R.id.util_recy, position).performClick();
        return TestServer.nextStarted(home);
    }
}
