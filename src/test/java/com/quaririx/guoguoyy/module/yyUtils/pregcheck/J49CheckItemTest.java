/*
 * Taps the first item in check 4's grid and checks that it opens that item's explanation screen
 * with its title, description and detail rows.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PjActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J49: a check item of the detail's grid opens its explanation. */
@RunWith(RobolectricTestRunner.class)
public class J49CheckItemTest {
    private static final String PHONE = "13911490001";

    @Test
    public void itemOpensItsExplanation() {
        PregDtiActvity d = PregSteps.openDetail(PHONE, 4);
        // Position 0 of recycle1 is the first check item in check 4's grid.
        PregSteps.row(d.findViewById(R.id.recycle1), 0).performClick();
        Intent next = TestServer.nextStarted(d);
        // The item's id is passed as a String extra named "id".
        assertEquals("108", next.getStringExtra("id"));
        // The started intent is only recorded, so the test builds the screen from it.
        PjActvity pj = Robolectric.buildActivity(PjActvity.class, next).setup().get();
        // The title arrives after the screen's data loads, so the test waits for it before reading
        // the other views.
        TestServer.waitFor(() -> "大排畸B超".equals(text(pj, R.id.title)));
        assertEquals("系统检查胎儿各器官结构是否异常。", text(pj, R.id.desp));
        RecyclerView recy = pj.findViewById(R.id.recy);
        assertEquals(2, recy.getAdapter().getItemCount());
        assertEquals("孕20至24周。", text(PregSteps.row(recy, 0), R.id.detail));
    }
}
