package com.quaririx.guoguoyy.module.fun.search;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.next;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.rows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.search;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.shows;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.module.yyUtils.canEat.DoDetailActivity;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: search articles, foods and activities from home's search box. */
@RunWith(RobolectricTestRunner.class)
public class J14SearchTest {

    static List<String> tags(Activity a, int flowId) {
        ViewGroup flow = a.findViewById(flowId);
        List<String> t = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            t.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return t;
    }

    @Test
    public void hotWordsAndArticlesThenResultsOpenTheirScreens() {
        Activity home = Screens.vipHome("13800001401");
        TestServer.click(home, R.id.search_text);
        Activity s = next(home, SearchActvity.class);
        TestServer.waitFor(() -> tags(s, R.id.flow2).size() == 4);
        assertEquals(Arrays.asList("叶酸", "螃蟹", "产检", "孕吐"), tags(s, R.id.flow2));
        assertEquals(Arrays.asList("孕期为什么要补充叶酸", "孕期饮食的十个禁忌"), rows(s.findViewById(R.id.recycle), 2, R.id.title));

        search(s, "螃蟹");
        RecyclerView results = s.findViewById(R.id.recycle_seach);
        assertEquals(Arrays.asList("孕期饮食的十个禁忌", "螃蟹"), rows(results, 2, R.id.title));
        assertEquals(Arrays.asList("螃蟹"), tags(s, R.id.flow1));

        tap(results, 1);
        Activity food = next(s, DoDetailActivity.class);
        Screens.until(() -> "性寒，孕期不宜吃".contentEquals(((TextView) food.findViewById(R.id.desp)).getText()));
        tap(results, 0);
        assertTrue(shows(next(s, AgentActvity.class), "孕期饮食的十个禁忌"));
        assertEquals("螃蟹", ISpUtil.getString("HISTORY_RECORD"));
    }
}
