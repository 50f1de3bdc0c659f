package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import stubserver.StubServer;
import stubserver.User;

/** Steps the home and hub tests share: readings put in the store as the measure parts keep them, waits, rows. */
final class HomeSteps {
    private HomeSteps() {
    }

    /** TestServer.waitFor, letting the main looper's clock run (for the refresh animation). */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A mom (VIP if asked) logged in through the launcher, on home with its data loaded. */
    static HomeActvity home(String phone, boolean vip) {
        User mom = TestServer.mom(phone);
        mom.vipFlag = vip ? 1 : 0;
        HomeActvity home = (HomeActvity) TestServer.loginToHome(phone);
        waitFor(() -> ((ViewPager) home.findViewById(R.id.viewpage)).getAdapter() != null);
        return home;
    }

    /** The health hub, reached from home (go_check1) by a VIP mom. */
    static Activity hub(String phone) {
        HomeActvity home = home(phone, true);
        TestServer.click(home, R.id.go_check1);
        return start(home);
    }

    /** A reading of a kind (fhr, tp, bp, bs, wg) as the measure parts store it; fields in pairs. */
    static JsonObject reading(User mom, String kind, String recordTime, Object... fields) {
        StubServer s = TestServer.connect();
        JsonObject r = new JsonObject();
        String id = String.valueOf(s.store.nextId());
        r.addProperty("id", id);
        r.addProperty("objectId", id);
        r.addProperty("recordTime", recordTime);
        r.addProperty("quality", "1");
        for (int i = 0; i < fields.length; i += 2) {
            r.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
        }
        s.store.records(kind, mom.userNo).add(r);
        return r;
    }

    /** The started screen built and set up, as the system would start it. */
    static Activity start(Activity from) {
        Intent next = TestServer.nextStarted(from);
        Activity a = Robolectric.buildActivity(TestServer.activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The item view at a position of a list. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of a tree that matches, or null. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a tree showing the text, or null. */
    static View shown(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown());
    }
}
