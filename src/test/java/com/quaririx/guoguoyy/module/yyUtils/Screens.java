package com.quaririx.guoguoyy.module.yyUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Steps of the knowledge, guide and eat / do tests: open the next screen, tap a row, read rows, search. */
public final class Screens {
    private Screens() {
    }

    /** A mom that test code made VIP, logged in on home (past the VIP gate). */
    public static Activity vipHome(String phone) {
        TestServer.mom(phone).vipFlag = 1;
        return TestServer.loginToHome(phone);
    }

    /** The screen the given one started next, created as the app would. */
    public static Activity next(Activity from, Class<?> expected) {
        Intent i = TestServer.nextStarted(from);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(TestServer.activityClass(i), i).setup().get();
        settle();
        return a;
    }

    /** Taps a tool of home's tool grid (0 can eat, 1 can do, 2 knowledge, 4 nutrition, 5 discomfort). */
    public static void tool(Activity home, int position) {
        tap(home.findViewById(R.id.util_recy), position);
    }

    public static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
        settle();
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a list holds n rows, then returns the texts of the view id in each row. */
    public static List<String> rows(RecyclerView rv, int n, int textId) {
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            texts.add(((TextView) row(rv, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Types a key into a search box and presses the keyboard's search key. */
    public static void search(Activity a, String key) {
        EditText box = a.findViewById(R.id.search_text);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** True if a visible text of the screen (its title bar included) reads so. */
    public static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A bounded wait that also lets the clock of the main looper run (delayed posts, animations). */
    public static void until(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper a little past now, so layout passes and posted work run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
