package com.quaririx.guoguoyy.module.check.weight;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;
import stubserver.WgApi;

/**
 * J40: a weight result, the latest (as after weighing) or by id (as home's row opens it): the change since the last
 * reading, the gain this week and since before the pregnancy with their states. The mom (162 cm, 55 kg before, BMI
 * 21) is on pregnancy day 160, where 2.56-6.73 kg in all and 0.37-0.69 kg over the last 10 days are recommended.
 */
@RunWith(RobolectricTestRunner.class)
public class J40WgResultTest {
    @Test
    public void latestAndByIdShowTheGainsWithTheirStates() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800004001");
        LocalDateTime now = LocalDateTime.now();
        WgApi.save(s, mom, 57.0, now.minusDays(20));
        JsonObject earlier = WgApi.save(s, mom, 58.0, now.minusDays(10));
        WgApi.save(s, mom, 59.0, now);
        Activity home = CheckSteps.vipHome("13800004001");

        WGresultActvity latest = Robolectric.buildActivity(WGresultActvity.class,
                new Intent(home, WGresultActvity.class)).setup().get();
        View v = latest.getWindow().getDecorView();
        TestServer.waitFor(() -> text(v, R.id.n1).equals("59"));
        assertEquals(".0", text(v, R.id.n2));
        assertEquals("+1.0", text(v, R.id.n3));
        assertEquals("+1.0", text(v, R.id.bv1));
        assertEquals("偏高", text(v, R.id.s1));
        assertEquals("+4.0", text(v, R.id.bv2));
        assertEquals("正常", text(v, R.id.s2));
        assertEquals(now.toString().substring(0, 16).replace('T', ' '), text(v, R.id.t1));
        assertEquals(3, ((LineChart) latest.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());

        WGresultActvity byId = Robolectric.buildActivity(WGresultActvity.class,
                new Intent(home, WGresultActvity.class).putExtra("id", earlier.get("id").getAsString())).setup().get();
        View w = byId.getWindow().getDecorView();
        TestServer.waitFor(() -> text(w, R.id.n1).equals("58"));
        assertEquals("+1.0", text(w, R.id.n3));
        assertEquals("+3.0", text(w, R.id.bv2));
        assertEquals("正常", text(w, R.id.s2));
        assertEquals(2, ((LineChart) byId.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());
        TestServer.click(byId, R.id.more);
        CheckSteps.open(byId, WGrecordActvity.class);
    }
}
