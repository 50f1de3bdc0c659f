/*
 * Opens the B-ultrasound notes from home's tool grid. Each pregnancy week is a tab, and the list
 * below shows that week's values. The test checks the first week's rows, then switches to the
 * third tab and checks its header row and first value row.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.BsuperActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J50: B-ultrasound notes by week, from home's tool grid (B超单解读). */
@RunWith(RobolectricTestRunner.class)
public class J50BsuperTest {
    private static final String PHONE = "13911500001";

    @Test
    public void weeksAreTabsAndEachWeekShowsItsValues() {
        Activity home = PregSteps.vipHome(PHONE);
        // Position 3 of util_recy is the B超单解读 tool.
        PregSteps.row(home.findViewById(R.id.util_recy), 3).performClick();
        Intent next = TestServer.nextStarted(home);
        BsuperActvity b = Robolectric.buildActivity(BsuperActvity.class, next).setup().get();
        TabLayout tabs = b.findViewById(R.id.week_tab);
        RecyclerView recy = b.findViewById(R.id.recy);
        // The test waits for both the seven week tabs and the first week's four rows, since the
        // two may load separately.
        TestServer.waitFor(() -> tabs.getTabCount() == 7 && recy.getAdapter().getItemCount() == 4);
        assertEquals("孕12周", tabs.getTabAt(0).getText().toString());
        assertEquals("<3.0mm", text(PregSteps.row(recy, 2), R.id.num));

        // Selecting the third tab reloads the list, which grows to seven rows.
        tabs.getTabAt(2).select();
        TestServer.waitFor(() -> recy.getAdapter().getItemCount() == 7);
        // Row 0 is a section header that uses txt; the value rows after it use name and num.
        View header = PregSteps.row(recy, 0);
        assertEquals("胎儿发育指标", text(header, R.id.txt));
        View bpd = PregSteps.row(recy, 1);
        assertEquals("双顶径(BPD)", text(bpd, R.id.name));
        assertEquals("4.8±0.6cm", text(bpd, R.id.num));
    }
}
