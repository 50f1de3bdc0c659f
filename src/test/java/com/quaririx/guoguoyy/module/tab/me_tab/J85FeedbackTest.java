/*
 * Drives the feedback screen reached from "me". It picks a problem type from a four-row list,
 * types a description, adds one new gallery photo through PictureSelector and submits. The test
 * then reads what the stub server stored for the mom: exactly one feedback record with the type,
 * the text and a URLs array. That array's single address must name an uploaded file the store
 * holds.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.util.MyUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** J85: the mom sends feedback from "me": a type, a description and a screenshot uploaded from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class J85FeedbackTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void feedbackWithAScreenshotIsStored() {
        StubServer s = TestServer.connect();
        // The gallery and the storage and camera permissions are set up before the picker opens,
        // so the new photo can be listed and picked.
        MeSteps.phone();
        MeActvity me = MeSteps.me("13800008501");
        click(me, R.id.btn_kefu);
        Activity f = MeSteps.next(me);

        // Row 1 of the type list is clicked, and the stored type is asserted as "2" below, so here
        // row 1 maps to type "2".
        MeSteps.rows(f, R.id.recycle, 4).getLayoutManager().findViewByPosition(1).performClick(); // 首页
        TestServer.type(f, R.id.edit, "首页的记录没有刷新");
        RecyclerView grid = MeSteps.rows(f, R.id.recyclerView, 1);
        Activity picker = MeSteps.pickNewPhoto(f,
                () -> grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.bg_lay).performClick());
        // Feeds the picker's result code and result intent back into the feedback screen, as the
        // system would when the picker returns. Without this step the screenshot never reaches the
        // grid.
        shadowOf(f).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // The grid now holds two cells, the picked screenshot and the add button. Waiting for that
        // count shows the result was taken in.
        MeSteps.rows(f, R.id.recyclerView, 2); // the screenshot and the add button
        click(f, R.id.submit);

        waitFor(f::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        User u = s.store.userByPhone("13800008501");
        List<JsonObject> sent = s.store.records("feedback", u.userNo);
        assertEquals(1, sent.size());
        assertEquals("2", sent.get(0).get("type").getAsString());
        assertEquals("首页的记录没有刷新", sent.get(0).get("description").getAsString());
        // the screen joins the addresses with commas, the server keeps the addresses
        JsonArray urls = sent.get(0).get("urls").getAsJsonArray();
        assertEquals(1, urls.size());
        String url = urls.get(0).getAsString();
        // The file name is the part after the last slash. Rebuilding the address from it with
        // forMartImgUrl must give the same string, and the store must hold a file under that name.
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertEquals(MyUtils.forMartImgUrl(name), url);
        assertNotNull(s.store.file(name));
    }
}
