/*
 * Shows a mom with five days of temperature readings two home message cards. The family card opens
 * the me screen with creatFam set, and the second card opens the report screen, after which one
 * card is left. Deleting the family card empties the list and marks every stored message read. Two
 * messages are then put straight into the server's list, and a pull-to-refresh must show both.
 * Deleting the report card then marks that stored object read.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.fun.report.ReportActvity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J12: the stand-in's message cards on home: each opens what it names; 删除 (del) marks it read so it stays away. */
@RunWith(RobolectricTestRunner.class)
public class J12MessageCardsTest {
    @Test
    public void cardsOpenTheirScreensAndDeletedOnesStayAway() {
        String phone = "13800000551";
        User mom = TestServer.mom(phone);
        LocalDate today = TestServer.connect().store.today();
        // One temperature reading at 08:00 on today and on each of the four days before it.
        for (int i = 0; i < 5; i++) {
            HomeSteps.reading(mom, "tp", today.minusDays(i) + " 08:00:00", "value", 36.6);
        }
        HomeActvity home = HomeSteps.home(phone, false);
        RecyclerView cards = home.findViewById(R.id.recy_msg);
        assertEquals(2, cards.getAdapter().getItemCount());
        // The test relies on this being the server's own list: its objects show the read marks the
        // app's deletes make, and objects added to it reach the next refresh.
        List<JsonObject> msgs = TestServer.connect().store.records("msg", mom.userNo);

        View family = HomeSteps.row(home, R.id.recy_msg, 0);
        assertEquals("邀请家人一起守护宝宝，快去创建家庭吧", HomeSteps.text(family, R.id.title));
        assertEquals("立即创建", HomeSteps.text(family, R.id.go));
        family.performClick();
        Intent me = TestServer.nextStarted(home);
        assertEquals(MeActvity.class.getName(), me.getComponent().getClassName());
        assertTrue(me.getBooleanExtra("creatFam", false));

        HomeSteps.row(home, R.id.recy_msg, 1).performClick();
        assertEquals(ReportActvity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());
        // Opening the report card takes it off the list, leaving only the family card.
        HomeSteps.waitFor(() -> cards.getAdapter().getItemCount() == 1);

        // The row view fetched before the report card went is reused here for its del button.
        family.findViewById(R.id.del).performClick();
        HomeSteps.waitFor(() -> cards.getAdapter().getItemCount() == 0);
        // Every stored message, not only the deleted card's, must now have readStatus 1.
        assertTrue(msgs.stream().allMatch(m -> m.get("readStatus").getAsInt() == 1));
        // This message is stamped 09:00 and the report below 08:00, and after the refresh it must
        // sit in row 0 with the report in row 1.
        msgs.add(JsonParser.parseString("{id:1,relateType:3,content:'爸爸分享了一条动态',readStatus:0,createTime:'"
                + today + " 09:00:00'}").getAsJsonObject()); // as the family part adds it for a shared post
        JsonObject report = JsonParser.parseString("{id:2,relateType:5,title:'孕2月报告已生成',readStatus:0,createTime:'"
                + today + " 08:00:00'}").getAsJsonObject(); // as home's part adds it for the next month
        msgs.add(report);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        HomeSteps.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("爸爸分享了一条动态", HomeSteps.text(HomeSteps.row(home, R.id.recy_msg, 0), R.id.title));
        assertEquals("1", HomeSteps.text(home, R.id.family_num));

        View reportCard = HomeSteps.row(home, R.id.recy_msg, 1);
        assertEquals("删除", HomeSteps.text(reportCard, R.id.del));
        reportCard.findViewById(R.id.del).performClick();
        HomeSteps.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        // report is the same object that went into msgs, so its readStatus shows what the delete
        // did on the server.
        assertEquals(1, report.get("readStatus").getAsInt());
    }
}
