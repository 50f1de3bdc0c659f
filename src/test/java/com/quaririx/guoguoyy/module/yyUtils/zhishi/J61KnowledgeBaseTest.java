/*
 * Walks the knowledge base from home down to one article. Home's day_more opens the label screen:
 * tabs at the top, parent labels on the left, and the selected parent's child labels on the right.
 * Tapping a child label opens its article list, with tabs for the labels next to it. Tapping an
 * article opens the page that shows it.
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
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ZhiShiLabelActvity;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity.ZhiShiTwoActvity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J61: browse the knowledge base's label tree down to a label's articles and read one. */
@RunWith(RobolectricTestRunner.class)
public class J61KnowledgeBaseTest {

    @Test
    public void labelTreeToArticlesToPage() {
        // The mom is logged in as VIP so that home lets her through to the tools.
        Activity home = Screens.vipHome("13800001461");
        TestServer.click(home, R.id.day_more);
        Activity labels = next(home, ZhiShiLabelActvity.class);
        TabLayout tabs = labels.findViewById(R.id.tablayout);
        // The tabs load after the screen opens, so the test waits until all three exist.
        Screens.until(() -> tabs.getTabCount() == 3);
        // The tab selected first is 孕期.
        assertEquals("孕期", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // rows returns the given view's text from the first n rows. The left list holds parent
        // labels and the right list holds the first parent's child labels.
        assertEquals(Arrays.asList("孕期营养", "孕期检查"), rows(labels.findViewById(R.id.left_recy), 2, R.id.lab));
        assertEquals(Arrays.asList("饮食禁忌", "营养补充"), rows(labels.findViewById(R.id.right_recy), 2, R.id.lab_text));
        // Tapping the second parent label replaces the right list with that parent's children.
        tap(labels.findViewById(R.id.left_recy), 1);
        assertEquals(Arrays.asList("产检项目", "B超"), rows(labels.findViewById(R.id.right_recy), 2, R.id.lab_text));

        // Tapping the child label 产检项目 opens its article screen.
        tap(labels.findViewById(R.id.right_recy), 0);
        Activity two = next(labels, ZhiShiTwoActvity.class);
        TabLayout siblings = two.findViewById(R.id.tablayout);
        // The two tabs are the labels next to 产检项目.
        assertEquals(2, siblings.getTabCount());
        assertEquals(Arrays.asList("第一次B超什么时候做", "NT检查前要注意什么"), rows(two.findViewById(R.id.recycle), 2, R.id.title));
        // The second tab's list holds only one of the two articles.
        siblings.getTabAt(1).select();
        assertEquals(Arrays.asList("第一次B超什么时候做"), rows(two.findViewById(R.id.recycle), 1, R.id.title));
        // The label screen's title 产检项目 is still shown.
        assertTrue(shows(two, "产检项目"));

        tap(two.findViewById(R.id.recycle), 0);
        // The article page shows the tapped article's title.
        assertTrue(shows(next(two, AgentActvity.class), "第一次B超什么时候做"));
    }
}
