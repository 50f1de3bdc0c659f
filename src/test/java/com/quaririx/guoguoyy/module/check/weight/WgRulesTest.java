package com.quaririx.guoguoyy.module.check.weight;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import devices.QnScale;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WgApi;

/** The rules weighing rests on: the gain states at their boundaries, and a link lost in the middle of a weighing. */
@RunWith(RobolectricTestRunner.class)
public class WgRulesTest {
    private QnScale scale;

    @After
    public void dropSdk() {
        if (scale != null) {
            scale.switchOff();
        }
        ScaleSdk.reset();
    }

    /** On pregnancy day 160 with BMI 21 (55 kg before), 2.56-6.73 kg gained is normal, both ends included. */
    @Test
    @SuppressWarnings("unchecked")
    public void gainStatesAtTheirBoundaries() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800004301");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        double[] weights = {57.55, 57.56, 61.73, 61.74};
        for (int i = 0; i < weights.length; i++) {
            WgApi.save(s, mom, weights[i], now.minusMinutes(weights.length - i));
        }
        Activity home = CheckSteps.vipHome("13800004301");
        WGrecordActvity rec = Robolectric.buildActivity(WGrecordActvity.class,
                new Intent(home, WGrecordActvity.class)).setup().get();
        RecyclerView list = rec.findViewById(R.id.recy);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        String[] newestFirst = {"偏高", "正常", "正常", "偏低"};
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            assertEquals(newestFirst[i], text(row.itemView, R.id.state));
        }
    }

    @Test
    public void aLinkLostWhileWeighingSavesNothingAndReLinkWeighsAgain() {
        StubServer s = TestServer.connect();
        Activity home = CheckSteps.vipHome("13800004302");
        ScaleSdk.phoneWithBle();
        ScaleSdk.licensed();
        scale = QnScale.switchOn(home);
        scale.weight = 60.2;
        scale.dropDuringWeighing = true;
        CheckSteps.popMenu(home, "测体重");
        WGstartActvity wg = Robolectric.buildActivity(WGstartActvity.class, TestServer.nextStarted(home)).setup().get();
        View reLink = wg.findViewById(R.id.reLink);
        CheckSteps.waitWithClock(() -> "已断开连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("错误:8"));
        assertEquals(View.VISIBLE, reLink.getVisibility());
        assertEquals(View.GONE, wg.findViewById(R.id.group2).getVisibility());
        List<JsonObject> recs = s.store.records("wg", TestServer.mom("13800004302").userNo);
        assertTrue(recs.isEmpty());

        TestServer.click(wg, R.id.reLink);
        assertEquals(View.VISIBLE, wg.findViewById(R.id.group1).getVisibility());
        CheckSteps.waitWithClock(wg::isFinishing);
        assertEquals(1, recs.size());
        assertEquals(60.2, recs.get(0).get("weight").getAsDouble(), 1e-9);
    }
}
