package com.quaririx.guoguoyy.module.tab.me_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import devices.PhoneGallery;

/** Steps the Me tests share: screens opened as the app starts them (closed after each test), the way to "me". */
final class MeSteps {
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private MeSteps() {
    }

    /** The phone: its gallery, and the storage and camera permissions granted. */
    static void phone() {
        PhoneGallery.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(TestServer.activityClass(i), i).setup();
        OPEN.add(c);
        return (T) c.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the given one started next. */
    static <T extends Activity> T next(Activity from) {
        return open(TestServer.nextStarted(from));
    }

    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Logs the mom in through the launcher and opens home. */
    static Activity home(String phone) {
        TestServer.mom(phone);
        return open(TestServer.nextStarted(TestServer.login(phone)));
    }

    /** Home's 我的 tapped: "me", once it shows her profile from the server. */
    static MeActvity me(String phone) {
        Activity home = home(phone);
        View goMe = home.findViewById(R.id.head); // home's avatar, wired to goMe
        assertNotNull(goMe);
        goMe.performClick();
        MeActvity me = next(home);
        waitFor(() -> me.findViewById(R.id.card2).getVisibility() == View.VISIBLE);
        return me;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row views of a list once it shows n rows. */
    static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** In the options picker on top, the given choice picked and confirmed. */
    static void pickOption(String label) {
        AlertDialog d = showing(NumberPicker.class);
        NumberPicker np = TestServer.find(d.getWindow().getDecorView(), NumberPicker.class);
        int i = Arrays.asList(np.getDisplayedValues()).indexOf(label);
        assertTrue(label, i >= 0);
        np.setValue(i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** In the date picker on top, the given day picked and confirmed. */
    static void pickDate(LocalDate day) {
        AlertDialog d = showing(DatePicker.class);
        TestServer.find(d.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The newest showing picker dialog holding a view of the type (home's loading dialogs may come later). */
    private static AlertDialog showing(Class<? extends View> type) {
        return (AlertDialog) showing(d -> d instanceof AlertDialog
                && TestServer.find(d.getWindow().getDecorView(), type) != null);
    }

    /** The newest showing dialog holding a view of the id. */
    static Dialog showingWith(int id) {
        return showing(d -> d.findViewById(id) != null);
    }

    static Dialog showing(Predicate<Dialog> which) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && which.test(shown.get(i))) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no such dialog showing");
    }

    /** 确定 on the newest showing question (AlertDialog). */
    static void confirm() {
        ((AlertDialog) showing(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)))
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits until the screen's loading dialog has shown and gone again (its first request has been answered). */
    static void waitForReply(Activity a) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()
                        && ((ContextWrapper) d.getContext()).getBaseContext() == a));
    }

    /**
     * A new photo taken, then picked in PictureSelector, which the screen opened on the given tap; returns the picker
     * once 完成 has been pressed and it has finished, or started its crop screen (then {@link #cropping}).
     */
    static Activity pickNewPhoto(Activity screen, Runnable tap) {
        PhoneGallery.takePhoto("IMG_" + System.nanoTime());
        tap.run();
        Activity p = next(screen);
        RecyclerView grid = p.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        TestServer.waitFor(() -> grid.getLayoutManager().findViewByPosition(1) != null);
        // position 0 is the camera tile, 1 the newest picture
        grid.getLayoutManager().findViewByPosition(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        cropping = null;
        // 完成, tapped again while the picker takes it for a double tap
        TestServer.waitFor(() -> {
            p.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick();
            for (Intent i; (i = shadowOf(p).getNextStartedActivity()) != null; ) {
                cropping = i.getComponent() != null ? i : cropping; // not the system's permission request
            }
            return p.isFinishing() || cropping != null;
        });
        return p;
    }

    /** The crop screen the picker started, if it did. */
    static Intent cropping;

    /** A bounded wait that also lets the main looper's clock run (pull-to-refresh starts its reload after a delay). */
    static void waitFor(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStarted(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }
}
