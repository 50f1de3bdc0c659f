/*
 * Two feed scenarios on a family made of a mom and one member. The first sends the same
 * blood-sugar share once as the mom and once as the member. It then checks the mom's notification,
 * the feed's three rows, a like, who may delete which post, and where a post leads. The second
 * fills the feed with sixteen posts, deletes one, loads more, and checks that the oldest post
 * still arrives. The feed opens from home's dy_img, and every check waits with until because the
 * list loads asynchronously.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** J70: a member sees the family feed by day, likes mom's post, deletes her own only, and opens what a post shares. */
public class J70FeedTest extends FamilySteps {
    @Test
    public void memberUsesTheFeed() throws Exception {
        Activity home = family("13800007001", "13800007002", 1);
        String mom = TestServer.mom("13800007001").userNo;
        String bs = api("13800007001", "SaveBS", "{\"bsValue\":\"5.0\",\"timeType\":\"1\",\"type\":\"1\"}").getAsString();
        // Both users send this same JSON, with the mom's userNo; only the content text differs for
        // the member.
        String post = "{\"content\":\"快来看看我的血糖\",\"itemId\":\"" + bs + "\",\"type\":1,\"measureType\":\"4\",\"userNo\":\"" + mom + "\"}";
        api("13800007001", "shareFriends", post);
        api("13800007002", "shareFriends", post.replace("快来看看我的", "看看孕妈的"));
        // The member's share must leave the mom a message of relateType 3 whose content is the
        // member's call name, 分享了 and the post text.
        assertEquals("奶奶分享了：看看孕妈的血糖", TestServer.connect().store.records("msg", mom).stream()
                .filter(m -> m.get("relateType").getAsInt() == 3).findFirst().get().get("content").getAsString());

        TestServer.click(home, R.id.dy_img);
        FriendsActvity feed = next(home, FriendsActvity.class);
        RecyclerView rv = feed.findViewById(R.id.recy);
        // Three rows for two posts: the expected texts show a day header first, then the member's
        // newer post, then the mom's post.
        until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("今天 看看孕妈的血糖 妈妈", text(row(rv, 0), R.id.week) + " " + text(row(rv, 1), R.id.title)
                + " " + text(row(rv, 2), R.id.name));

        // The member likes the mom's post; the count and the liker's call name update
        // asynchronously.
        row(rv, 2).findViewById(R.id.zan_img).performClick();
        until(() -> "1".equals(text(row(rv, 2), R.id.zan_num)));
        assertEquals("奶奶", text(row(rv, 2), R.id.zan_str));

        // The delete button is hidden on the mom's post, while the member's own post in row 1
        // offers one.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.del).getVisibility());
        row(rv, 1).findViewById(R.id.del).performClick();
        TestServer.confirmLatestDialog();
        until(() -> rv.getAdapter().getItemCount() == 2);
        // After the member deletes her post, the mom's post is still the latest one stored on the
        // server.
        assertEquals("快来看看我的血糖", lastPost("13800007001").get("content").getAsString());

        // Tapping the post body opens the shared result screen by the saved id.
        row(rv, 1).findViewById(R.id.v1).performClick();
        Intent open = TestServer.nextStarted(feed);
        assertEquals(BSresultActvity.class.getName() + bs, open.getComponent().getClassName() + open.getStringExtra("id"));
        // The default is true, so this fails if the screen is not told to hide sharing or if the
        // extra is missing.
        assertFalse(open.getBooleanExtra("canShare", true));
    }

    @Test
    public void loadMoreAfterADeleteBringsTheNextPost() throws Exception {
        Activity home = family("13800007003", "13800007004", 1);
        String mom = TestServer.mom("13800007003").userNo;
        // All sixteen posts come from the member and are addressed to the mom, in order from 动态1
        // to 动态16.
        for (int i = 1; i <= 16; i++) {
            api("13800007004", "shareFriends", "{\"content\":\"动态" + i + "\",\"type\":6,\"userNo\":\"" + mom + "\"}");
        }
        TestServer.click(home, R.id.dy_img);
        FriendsActvity feed = next(home, FriendsActvity.class);
        RecyclerView rv = feed.findViewById(R.id.recy);
        until(() -> rv.getAdapter().getItemCount() == 16);
        // Deleting a post already on screen is what load more must cope with in this scenario.
        row(rv, 1).findViewById(R.id.del).performClick();
        TestServer.confirmLatestDialog();
        until(() -> rv.getAdapter().getItemCount() == 15);
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == 17);
        // 动态1 was posted first, so as the oldest post it must be the last row once load more has
        // run.
        assertEquals("动态1", text(row(rv, 16), R.id.title));
    }
}
