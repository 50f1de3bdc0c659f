/*
 * Tests adding a user's own item to the checklist. The add screen is opened from the list that
 * J67BornCheckListTest.open set up, with the add button. One test saves a name and amount and
 * waits for the list to refresh to seven items. The other test saves with fields missing and
 * checks the toasts and that the store is unchanged.
 */
package com.quaririx.guoguoyy.module.user.borncheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.row;
import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J68: add her own item to the checklist; name and amount are required. */
@RunWith(RobolectricTestRunner.class)
public class J68BornCheckAddTest {

    /**
     * Shared by both tests, so every add screen is checked to receive bcType 1 from the list.
     */
    private static BornCheckAddActivity openAdd(BornCheckActivity list) {
        TestServer.click(list, R.id.bt_add);
        Intent next = TestServer.nextStarted(list);
        // getIntExtra falls back to 0 here, so a missing extra fails the assertion instead of
        // passing quietly.
        assertEquals(1, next.getIntExtra("bcType", 0));
        return Robolectric.buildActivity(BornCheckAddActivity.class, next).setup().get();
    }

    @Test
    public void addedItemAppearsInTheList() {
        // This starts from the six default items at 0/6.
        BornCheckActivity list = J67BornCheckListTest.open("13911680001");
        BornCheckAddActivity add = openAdd(list);
        TestServer.type(add, R.id.name, "月子帽");
        TestServer.type(add, R.id.num, "1顶");
        TestServer.click(add, R.id.bt_save);
        // The list only reaches 0/7 after the save reply, so the wait happens before the toast and
        // finishing are checked.
        TestServer.waitFor(() -> "0/7".equals(text(list, R.id.pro_num)));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new item comes after the six defaults, at position 6, with its name and amount
        // joined by three spaces.
        assertEquals("月子帽   1顶", text(row(list.findViewById(R.id.recycle), 6), R.id.name));
    }

    @Test
    public void nameAndAmountAreRequired() {
        String phone = "13911680002";
        BornCheckAddActivity add = openAdd(J67BornCheckListTest.open(phone));
        // With both fields empty, the name is checked first, so its toast is the one shown.
        TestServer.click(add, R.id.bt_save);
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        TestServer.type(add, R.id.name, "月子帽");
        TestServer.click(add, R.id.bt_save);
        // Once a name is given, the missing amount is reported next.
        assertEquals("请输入数量！", ShadowToast.getTextOfLatestToast());
        // Still the 11 records a new user starts with (six in one tab and five in the other), so
        // neither failed save reached the store.
        assertEquals(11, TestServer.connect().store.records("borncheck", TestServer.mom(phone).userNo).size());
    }
}
