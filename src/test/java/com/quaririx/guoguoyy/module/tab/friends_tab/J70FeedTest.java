package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J70: a member sees the family feed by day, likes mom's post, deletes her own only, and opens what a post shares. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J70FeedTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void memberUsesTheFeed() throws Exception {
        Activity home = FamilySteps.family("13800007001", "13800007002", 1);
        String mom = TestServer.mom("13800007001").userNo;
        String bs = FamilySteps.api("13800007001", "SaveBS", "{\"bsValue\":\"5.0\",\"timeType\":\"1\",\"type\":\"1\"}")
                .getAsString();
        String post = "{\"content\":\"快来看看我的最新的血糖结果吧\",\"itemId\":\"" + bs + "\",\"type\":1,\"measureType\":\"4\",\"userNo\":\"" + mom + "\"}";
        FamilySteps.api("13800007001", "shareFriends", post);
        FamilySteps.api("13800007002", "shareFriends", post.replace("快来看看我的", "看看孕妈"));

        TestServer.click(home, R.id.dy_img);
        FriendsActvity feed = FamilySteps.next(home, FriendsActvity.class);
        RecyclerView rv = feed.findViewById(R.id.recy);
        Screens.until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("今天", text(row(rv, 0), R.id.week));
        assertEquals("看看孕妈最新的血糖结果吧", text(row(rv, 1), R.id.title));
        assertEquals("妈妈", text(row(rv, 2), R.id.name));

        row(rv, 2).findViewById(R.id.zan_img).performClick();
        Screens.until(() -> "1".equals(text(row(rv, 2), R.id.zan_num)));
        assertEquals("奶奶", text(row(rv, 2), R.id.zan_str));

        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.del).getVisibility());
        row(rv, 1).findViewById(R.id.del).performClick();
        TestServer.confirmLatestDialog();
        Screens.until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(1, FamilySteps.api("13800007001", "getFa_Dy?page=0&pageSize=15", "").getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonArray("familyDynamicVoList").size());

        row(rv, 1).findViewById(R.id.v1).performClick();
        Intent open = TestServer.nextStarted(feed);
        assertEquals(BSresultActvity.class.getName(), open.getComponent().getClassName());
        assertEquals(bs, open.getStringExtra("id"));
        assertFalse(open.getBooleanExtra("canShare", true));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
