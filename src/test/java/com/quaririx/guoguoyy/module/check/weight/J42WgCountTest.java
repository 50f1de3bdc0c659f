package com.quaririx.guoguoyy.module.check.weight;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** J42: weight statistics: thin / normal / fat counts and shares of all readings, and the latest weight. */
@RunWith(RobolectricTestRunner.class)
public class J42WgCountTest {
    @Test
    public void countsAndSharesByGainState() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800004201");
        LocalDateTime now = LocalDateTime.now();
        WgApi.save(s, mom, 56.0, now.minusDays(20)); // 1.0 kg gained on day 140, below 1.82: thin
        WgApi.save(s, mom, 58.0, now.minusDays(10));
        WgApi.save(s, mom, 58.4, now);
        Activity home = CheckSteps.vipHome("13800004201");
        WGresultActvity result = Robolectric.buildActivity(WGresultActvity.class,
                new Intent(home, WGresultActvity.class)).setup().get();
        TestServer.click(result, R.id.more);
        WGrecordActvity rec = CheckSteps.open(result, WGrecordActvity.class);
        TestServer.click(rec, R.id.gocount);
        WGcountActvity count = CheckSteps.open(rec, WGcountActvity.class);

        View v = count.getWindow().getDecorView();
        TestServer.waitFor(() -> text(v, R.id.n2).equals("3"));
        assertEquals("58.4", text(v, R.id.num));
        assertEquals("3", text(v, R.id.n1));
        assertEquals("2", text(v, R.id.c1));
        assertEquals("0", text(v, R.id.c2));
        assertEquals("1", text(v, R.id.c3));
        assertEquals("67", text(v, R.id.rate1));
        assertEquals("0", text(v, R.id.rate2));
        assertEquals("33", text(v, R.id.rate3));
    }
}
