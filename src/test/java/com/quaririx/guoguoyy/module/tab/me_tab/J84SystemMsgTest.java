/*
 * Opens "me" for a logged-in mom, taps the message button and checks the system message list that
 * the stub server returns. It expects three rows, newest first, and checks the first row's time.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J84: "me" → 消息 lists the system messages the server holds, newest first. */
@RunWith(RobolectricTestRunner.class)
public class J84SystemMsgTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void systemMessagesNewestFirst() {
        MeActvity me = MeSteps.me("13800008401");
        TestServer.click(me, R.id.btn_message);
        // rows waits until the adapter reports exactly three items, then lays the list out so that
        // findViewByPosition returns views for positions 0 to 2.
        RecyclerView rows = MeSteps.rows(MeSteps.next(me), R.id.recycle, 3);
        assertEquals("系统维护通知", row(rows, 0, R.id.title));
        assertEquals("2026-06-20 18:00", row(rows, 0, R.id.time));
        assertEquals("产检提醒上线", row(rows, 1, R.id.title));
        assertEquals("欢迎使用", row(rows, 2, R.id.title));
    }

    /**
     * Reads a row's text by view id. The position must already be laid out, or findViewByPosition
     * yields null.
     */
    private static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
