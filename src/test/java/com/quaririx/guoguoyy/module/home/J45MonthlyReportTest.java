/*
 * Seeds five days of fetal heart rate and two temperatures, then checks that the hub announces the
 * month-6 report and day 160. The reports list must hold two rows, with row 1 showing five
 * measuring days. Tapping that row starts a web page whose params JSON carries the figures.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J45: five measuring days in a pregnancy month make its report; the report page gets its figures. */
@RunWith(RobolectricTestRunner.class)
public class J45MonthlyReportTest {
    @Test
    public void reportOfTheMonthOpensWithItsFigures() {
        String phone = "13800000611";
        User mom = TestServer.mom(phone);
        LocalDate today = TestServer.connect().store.today();
        for (int i = 0; i < 5; i++) {
            // With i from 0 to 4, the values run 136, 138, 140, 142, 144 and the times 60 to 180,
            // so the max is 144 and the min is 136.
            HomeSteps.reading(mom, "fhr", today.minusDays(i) + " 09:00:00", "value", 136 + 2 * i, "time", 60 + 30 * i);
        }
        HomeSteps.reading(mom, "tp", today + " 08:00:00", "value", 37.5);
        HomeSteps.reading(mom, "tp", today.minusDays(1) + " 08:00:00", "value", 36.4);
        Activity hub = HomeSteps.hub(phone);
        HomeSteps.waitFor(() -> HomeSteps.text(hub, R.id.msg1).equals("孕6月报告已生成"));
        assertEquals("今天是您怀孕的第160天", HomeSteps.text(hub, R.id.msg2));

        TestServer.click(hub, R.id.topcard);
        Activity reports = HomeSteps.start(hub);
        RecyclerView list = reports.findViewById(R.id.recy);
        HomeSteps.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("检测天数: 5天", HomeSteps.text(HomeSteps.row(reports, R.id.recy, 1), R.id.tx1));
        HomeSteps.row(reports, R.id.recy, 1).performClick();
        Intent web = TestServer.nextStarted(reports);
        String url = web.getStringExtra("url");
        // params= is seven characters, so +7 starts just after it; the rest of the url must be
        // plain JSON for the parse to succeed.
        JsonObject para = JsonParser.parseString(url.substring(url.indexOf("params=") + 7)).getAsJsonObject();
        assertEquals(144, para.get("fhrMax").getAsInt());
        assertEquals(136, para.get("fhrMin").getAsInt());
        assertEquals(37.5, para.get("temperatureMax").getAsDouble(), 0.001);
        assertEquals(5, para.getAsJsonArray("fhrList").size());
        // Five fhr readings plus two temperatures make 7 checks, and both temperatures fall on
        // days that already have an fhr reading, so the checks span 5 days.
        assertEquals("本月共检测5天7次，其中正常7次", para.get("dataAnalysis").getAsString());
    }
}
