/*
 * Opens the blood-sugar result screen by record id, as the home screen's latest-measurement row
 * does, and checks what it shows for one of three saved records. It checks the meal labels and the
 * value, grade and normal range drawn in the bar view. It also checks the opinion text the server
 * content holds for that grade, and a history chart that holds only records up to the opened one.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.saved;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32: see a blood-sugar result, as home's latest-measurement row opens it (by id). */
@RunWith(RobolectricTestRunner.class)
public class J32BsResultTest {

    @Test
    public void resultByIdShowsItsRangeLabelsOpinionAndHistoryUpToIt() {
        String phone = "13800003201";
        BsSteps.loggedIn(phone);
        // Three records are saved, and only the middle one's id is kept and opened.
        saved(phone, "4.8", 1, 1, 2);
        String id = saved(phone, "7.0", 3, 2, 1).get("id").getAsString();
        saved(phone, "3.2", 2, 1, 0);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), BSresultActvity.class).putExtra("id", id);
        BSresultActvity result = Robolectric.buildActivity(BSresultActvity.class, open).setup().get();
        // Waiting on the period label lets the server response arrive before the other views are
        // read.
        waitFor(() -> "晚餐时段".equals(text(result, R.id.eatText2)));
        assertEquals("餐后", text(result, R.id.eatText1));
        assertNotNull(BsSteps.find(result.findViewById(R.id.barView), "7.0"));
        assertNotNull(BsSteps.find(result.findViewById(R.id.barView), "偏高"));
        // 7.0 sits above the 3.3–6.7 range shown, hence 偏高.
        assertNotNull(BsSteps.find(result.findViewById(R.id.barView), "正常:3.3-6.7"));
        // The advice text comes from the server content under key "2", matching this high reading.
        assertEquals(TestServer.connect().content.get("bsOpinions").getAsJsonObject().get("2").getAsString(),
                text(result, R.id.jianyi));
        LineDataSet history = (LineDataSet) ((LineChart) result.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        // The history holds 4.8 and 7.0 but not 3.2, the record saved after the opened one.
        assertEquals(2, history.getEntryCount());
        assertEquals(4.8f, history.getEntryForIndex(0).getY(), 0.001);
        assertEquals(7.0f, history.getEntryForIndex(1).getY(), 0.001);
    }
}
