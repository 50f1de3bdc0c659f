package com.quaririx.guoguoyy.module.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Steps the temperature and weight tests share. */
public final class CheckSteps {
    private CheckSteps() {
    }

    /** A mom whom test code made VIP, logged in and at home. */
    public static Activity vipHome(String phone) {
        TestServer.mom(phone).vipFlag = 1;
        return TestServer.loginToHome(phone);
    }

    /** Opens home's floating menu and taps one of its items. */
    public static void popMenu(Activity home, String item) {
        TestServer.click(home, R.id.action);
        View v = withText(home.getWindow().getDecorView(), item);
        assertNotNull(item, v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The screen the given one started next, created as the app creates it. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent i = TestServer.nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Like TestServer.waitFor, but the main looper's clock also moves on with real time, for screens that post
     * delayed work to it (the scale SDK waits 200 ms before it scans, 200 ms after it disconnects).
     */
    public static void waitWithClock(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Clears a VerificationCodeView's boxes and types digits into it (they flow on from its first box). */
    public static void digits(ViewGroup codeView, String digits) {
        for (int i = codeView.getChildCount() - 1; i >= 0; i--) {
            ((EditText) codeView.getChildAt(i)).setText("");
        }
        ((EditText) codeView.getChildAt(0)).setText(digits);
        TestServer.waitFor(() -> true);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
