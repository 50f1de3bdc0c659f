/*
 * Opens two guides from home's tool grid; both use the same screen. The nutrition guide opens from
 * tool 4: one tab per stage, one article list per tab, and a tapped article opens its page. The
 * discomfort guide opens from tool 5, with its own tabs and articles.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.next;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.shows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ValueBookActvity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J62: the nutrition guide and the discomfort guide, each a tab per label with its guides. */
@RunWith(RobolectricTestRunner.class)
public class J62ValueBookTest {

    @Test
    public void nutritionGuideByTabThenDiscomfortGuide() {
        Activity home = Screens.vipHome("13800001462");
        // Tool 4 is the nutrition guide (营养宝典).
        Screens.tool(home, 4);
        Activity book = next(home, ValueBookActvity.class);
        assertTrue(shows(book, "营养宝典"));
        TabLayout tabs = book.findViewById(R.id.tablayout);
        // The tabs load after the screen opens, so the test waits for all three. The first tab's
        // articles show first.
        Screens.until(() -> tabs.getTabCount() == 3);
        assertEquals(Arrays.asList("孕早期吃什么好", "孕早期怎样补叶酸"), rows(book.findViewById(R.id.recycle), 2, R.id.title));
        // The third tab lists one article, about weight in late pregnancy.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("孕晚期如何控制体重"), rows(book.findViewById(R.id.recycle), 1, R.id.title));
        // Tapping that article opens its page, which shows the article's title.
        tap(book.findViewById(R.id.recycle), 0);
        assertTrue(shows(next(book, AgentActvity.class), "孕晚期如何控制体重"));

        // Tool 5 opens ValueBookActvity again, so the same screen serves the discomfort guide.
        Screens.tool(home, 5);
        Activity discomfort = next(home, ValueBookActvity.class);
        TabLayout tabs2 = discomfort.findViewById(R.id.tablayout);
        Screens.until(() -> tabs2.getTabCount() == 3);
        // The first tab is 孕吐, and it lists a single article.
        assertEquals("孕吐", tabs2.getTabAt(0).getText().toString());
        assertEquals(Arrays.asList("孕吐怎么缓解"), rows(discomfort.findViewById(R.id.recycle), 1, R.id.title));
    }
}
