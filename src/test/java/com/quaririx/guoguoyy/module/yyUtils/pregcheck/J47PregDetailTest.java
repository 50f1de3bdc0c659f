/*
 * Opens check 4's detail from the schedule and checks its title, window start, notes, item grid
 * and Q&A list.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J47: one check's detail from the schedule: window, notes, item grid and Q&A. */
@RunWith(RobolectricTestRunner.class)
public class J47PregDetailTest {
    private static final String PHONE = "13911470001";

    @Test
    public void detailShowsTheWindowNotesItemsAndQuestions() {
        // openDetail taps position 3 and returns only after preg_index shows 第4次产检, so the
        // screen's data has loaded.
        PregDtiActvity d = PregSteps.openDetail(PHONE, 4);
        assertEquals("大排畸", text(d, R.id.tit));
        // The window starts at pregnancyDate + 140 days, the same day check 4's schedule row
        // shows.
        assertEquals("预计产检时间：" + PregSteps.due(TestServer.mom(PHONE), 20), text(d, R.id.data));
        assertTrue(text(d, R.id.need_know).startsWith("大排畸B超系统检查胎儿各器官结构。"));
        // The grid holds three check items; the Q&A list below holds two.
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.recycle1)).getAdapter().getItemCount());
        RecyclerView qa = d.findViewById(R.id.recycle2);
        assertEquals(2, qa.getAdapter().getItemCount());
        assertEquals("四维彩超需要预约吗？", PregSteps.text(PregSteps.row(qa, 0), R.id.wen_tx));
    }
}
