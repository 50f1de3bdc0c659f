/*
 * Makes one mom record a blood-sugar reading, a check clock-in and a report on the same day. It
 * then opens her timeline from home's card1 and checks a day header followed by three item rows.
 * The order of the three items is not asserted. So the position of the measurement row is noted
 * first, and the texts are then sorted before they are compared. The noted row is clicked at the
 * end.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.MomDynamicActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** J71: mom's timeline groups her measurement, check clock-in and report of the day under her pregnancy day. */
public class J71MomTimelineTest extends FamilySteps {
    @Test
    public void timelineGroupsTheDay() {
        String phone = "13800007101";
        Activity home = home(phone, true);
        String bs = api(phone, "SaveBS", "{\"bsValue\":\"5.2\",\"timeType\":\"1\",\"type\":\"1\"}").getAsString();
        api(phone, "pregClock", "type=2&inspectId=1&dealStatus=1");
        api(phone, "saveUserOwnInspect", "{\"inspectTitle\":\"孕6-8周\",\"inspectIndex\":\"1\",\"inspectId\":1,"
                + "\"inspectHospital\":\"市妇幼\",\"inspectTime\":\"2026-01-05\",\"type\":1,\"itemList\":[]}");

        TestServer.click(home, R.id.card1);
        MomDynamicActvity t = next(home, MomDynamicActvity.class);
        RecyclerView rv = t.findViewById(R.id.recy);
        // Four rows: one header for the day plus one row for each of the three records.
        Screens.until(() -> rv.getAdapter().getItemCount() == 4);
        int d = TestServer.mom(phone).pregnancyDay(TestServer.connect().store.today());
        // The header shows the pregnancy day from the server's today split into weeks and days;
        // for example, day 45 gives 孕6周+3天.
        assertEquals("孕" + d / 7 + "周+" + d % 7 + "天", text(row(rv, 0), R.id.week));
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            rows.add(text(row(rv, i), R.id.type) + ":" + text(row(rv, i), R.id.title));
        }
        // indexOf gives a list position from 0 to 2; adding 1 turns it into an adapter row,
        // because row 0 is the header. This has to happen before the sort reorders the list.
        int measured = rows.indexOf("检测:血糖检测") + 1;
        Collections.sort(rows);
        assertEquals("[打卡:第1次产检：确认宫内孕, 报告:孕6-8周产检报告, 检测:血糖检测]", rows.toString());

        // This row must open the blood-sugar result saved above, by its id.
        row(rv, measured).performClick();
        Intent open = TestServer.nextStarted(t);
        assertEquals(BSresultActvity.class.getName() + bs, open.getComponent().getClassName() + open.getStringExtra("id"));
    }
}
