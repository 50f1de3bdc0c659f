package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregCheckListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;

import java.time.LocalDate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PregCheckApi;
import stubserver.StubServer;
import stubserver.User;

/** Steps the schedule's tests share: a VIP mom (due in 120 days, so in week 22: check 4 is the current one). */
public final class PregSteps {
    private PregSteps() {
    }

    /** Logs the mom in (made VIP by the test, so home lets her through) and returns home. */
    public static Activity vipHome(String phone) {
        TestServer.mom(phone).vipFlag = 1;
        return TestServer.loginToHome(phone);
    }

    /** The index home's more5 hands over: the inspectIndex of its next-check card. */
    public static String homeIndex(String phone) {
        StubServer s = TestServer.connect();
        return PregCheckApi.nextCheck(s, TestServer.mom(phone)).get("inspectIndex").getAsString();
    }

    /** Home's more5: the schedule, opened with the home card's index, its rows loaded. */
    public static PregCheckListActvity openList(String phone) {
        Activity home = vipHome(phone);
        Intent i = new Intent(home, PregCheckListActvity.class).putExtra("index", homeIndex(phone));
        PregCheckListActvity list = Robolectric.buildActivity(PregCheckListActvity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycle);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        return list;
    }

    /** A check's detail, opened by tapping its row in the schedule. */
    public static PregDtiActvity openDetail(String phone, int index) {
        PregCheckListActvity list = openList(phone);
        row(list.findViewById(R.id.recycle), index - 1).performClick();
        Intent next = TestServer.nextStarted(list);
        assertEquals(PregDtiActvity.class.getName(), next.getComponent().getClassName());
        PregDtiActvity d = Robolectric.buildActivity(PregDtiActvity.class, next).setup().get();
        TestServer.waitFor(() -> text(d, R.id.preg_index).equals("第" + index + "次产检"));
        return d;
    }

    /** The row view at a position, laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(h);
        return h.itemView;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The reminder the server keeps for the mom's check (null when none). */
    public static String remindTime(User mom, int inspectId) {
        for (JsonObject o : TestServer.connect().store.records("pregcheck", mom.userNo)) {
            if (o.get("inspectId").getAsInt() == inspectId) {
                return o.has("remindTime") ? o.get("remindTime").getAsString() : null;
            }
        }
        return null;
    }

    /** date_change, then a day picked in the date picker and confirmed. */
    public static void pickDate(Activity a, String day) {
        TestServer.click(a, R.id.date_change);
        DatePicker picker = TestServer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        LocalDate d = LocalDate.parse(day);
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        TestServer.confirmLatestDialog();
    }

    /** A check's first day for the mom: pregnancyDate + 7 * its start week. */
    public static String due(User mom, int startWeek) {
        return LocalDate.parse(mom.pregnancyDate).plusDays(7L * startWeek).toString();
    }
}
