/*
 * Tapping the sixth default checklist item opens its detail screen. The test checks the item's
 * name and amount there, and the first of the two detail entries that load into the screen's list.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.row;
import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J69: a checklist item opens its details. */
@RunWith(RobolectricTestRunner.class)
public class J69BornCheckDetailTest {

    @Test
    public void itemShowsItsDetails() {
        BornCheckActivity list = J67BornCheckListTest.open("13911690001");
        // Row 5 is the last of the six default items in the first tab.
        row(list.findViewById(R.id.recycle), 5).performClick();
        Intent next = TestServer.nextStarted(list);
        BornCheckDetailActivity d = Robolectric.buildActivity(BornCheckDetailActivity.class, next).setup().get();
        assertEquals("吸奶器", text(d, R.id.name));
        assertEquals("1个", text(d, R.id.num));
        RecyclerView recy = d.findViewById(R.id.recycleView);
        // The detail entries load after the screen opens, so the test waits for both of them
        // before reading.
        TestServer.waitFor(() -> recy.getAdapter().getItemCount() == 2);
        assertEquals("电动款省力，手动款便携，可按需要选择。", text(row(recy, 0), R.id.detail));
    }
}
