/*
 * Tests the birth-prep checklist, which is opened from item 7 of a VIP home's tool grid. Items not
 * yet done sit in the recycle list and done ones in recycle1, and pro_num shows the count done
 * over the tab's total. The shared open and count helpers are reused by the add and detail tests.
 * Every wait goes through TestServer.waitFor, because the lists refill after each server reply.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.row;
import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J67: the birth-prep checklist from home's tool grid (待产清单): tick, untick and delete an item. */
@RunWith(RobolectricTestRunner.class)
public class J67BornCheckListTest {
    /**
     * Each test uses its own phone number, so its user and her checklist records in the store
     * start fresh.
     */
    private static final String PHONE = "13911670001";

    /** Home's tool grid item 7, the checklist of the first tab loaded (6 default items, none done). */
    static BornCheckActivity open(String phone) {
        // The checklist tool is reached from a home screen whose user was made VIP first.
        Activity home = PregSteps.vipHome(phone);
        row(home.findViewById(R.id.util_recy), 7).performClick();
        Intent next = TestServer.nextStarted(home);
        // The checklist is built from the exact intent home started, so it gets the same extras
        // the app passes.
        BornCheckActivity a = Robolectric.buildActivity(BornCheckActivity.class, next).setup().get();
        // The items arrive asynchronously and may land in either list, so the wait ends once
        // either list holds a row.
        TestServer.waitFor(() -> count(a, R.id.recycle) + count(a, R.id.recycle1) > 0);
        return a;
    }

    /**
     * Throws if the list has no adapter yet, so call it only after the screen has been set up.
     */
    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void tickUntickAndDeleteFollowTheProgress() {
        BornCheckActivity a = open(PHONE);
        // A fresh user's first tab has six default items and none of them done.
        assertEquals("0/6", text(a, R.id.pro_num));
        assertEquals("产褥垫   2包", text(row(a.findViewById(R.id.recycle), 0), R.id.name));

        // Tapping an item's img view ticks it; a tap on the row itself opens its details (see
        // J69).
        row(a.findViewById(R.id.recycle), 0).findViewById(R.id.img).performClick();
        TestServer.waitFor(() -> "1/6".equals(text(a, R.id.pro_num)));
        // The progress bar takes the integer share of done items: 1 of 6 is 16.67 percent, which
        // truncates to 16.
        assertEquals(16, ((ProgressBar) a.findViewById(R.id.progressbar)).getProgress());
        // The ticked item moves from the undone list to the top of the done list.
        assertEquals("产褥垫   2包", text(row(a.findViewById(R.id.recycle1), 0), R.id.name));

        // Unticking it from recycle1 sends it back, and the count returns to 0/6.
        row(a.findViewById(R.id.recycle1), 0).findViewById(R.id.img).performClick();
        TestServer.waitFor(() -> "0/6".equals(text(a, R.id.pro_num)));

        // A long press asks before deleting, and the dialog must be confirmed before anything is
        // sent.
        row(a.findViewById(R.id.recycle), 1).performLongClick();
        TestServer.confirmLatestDialog();
        TestServer.waitFor(() -> "0/5".equals(text(a, R.id.pro_num)));
        // The store starts with 11 records for her, six in this tab and five in the other, so one
        // deletion leaves 10.
        assertEquals(10, TestServer.connect().store.records("borncheck", TestServer.mom(PHONE).userNo).size());

        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The second tab has its own five items, so 0/5 here is that tab's total, not what is left
        // of the first tab.
        TestServer.waitFor(() -> "0/5".equals(text(a, R.id.pro_num)) && count(a, R.id.recycle) == 5
                && "纸尿裤(NB码)   1包".equals(text(row(a.findViewById(R.id.recycle), 0), R.id.name)));
    }
}
