package com.quaririx.guoguoyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** The backend stand-in for the tests (started once), and the steps a user takes that many tests share. */
public final class TestServer {
    private TestServer() {
    }

    /**
     * Starts the stand-in once and points the app at it (MainApp sets the base URL anew for each test). Screens of
     * earlier tests in this JVM are never destroyed and stay subscribed to the default EventBus, so each test that
     * connects gets a fresh default bus.
     */
    public static StubServer connect() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            StubServer s = StubServer.shared();
            XBaseRetrofitConfig.setBaseUrl(s.url());
            return s;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The app's activity the given one started next (waiting for it), as an intent to build it from. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(from)) != null);
        return next[0];
    }

    /** The next screen the given one started (the system's requests, e.g. for a permission, skipped), or null. */
    public static Intent started(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A registered mom with her pregnancy basics set, on the stand-in (what an earlier session of hers left). */
    public static User mom(String phone) {
        StubServer s = connect();
        User u = s.store.userByPhone(phone);
        if (u == null) {
            u = s.store.newUser();
            u.phoneNo = phone;
            u.nickName = "用户" + phone.substring(7);
            u.height = "162";
            u.weight = "55";
            u.callName = "妈妈";
            u.stage = 2;
            LocalDate due = s.store.today().plusDays(120);
            u.expectedDate = due.toString();
            u.pregnancyDate = due.minusDays(280).toString();
        }
        return u;
    }

    /**
     * Logs in through the launcher as a user would (privacy terms accepted, SMS code typed in) and returns the
     * launcher, which has started the next screen.
     */
    public static LoginHomeActvity login(String phone) {
        StubServer s = connect();
        ISpUtil.removeAll();
        ISpUtil.setString("have_pravite", "yes");
        LoginHomeActvity a = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
        type(a, R.id.editText1, phone);
        ShadowToast.reset();
        click(a, R.id.getYZM);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) && s.store.lastSms(phone) != null);
        type(a, R.id.editText2, s.store.lastSms(phone));
        click(a, R.id.ok);
        return a;
    }

    /** Logs the mom in and opens the screen the launcher goes to (home, for a user whose basics are set). */
    public static Activity loginToHome(String phone) {
        mom(phone);
        LoginHomeActvity login = login(phone);
        Intent home = nextStarted(login);
        assertEquals("com.quaririx.guoguoyy.module.home.HomeActvity", home.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(activityClass(home), home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static Class<? extends Activity> activityClass(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog on top, and its positive button pressed (pickers of stubs/libs show an AlertDialog). */
    public static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page at an address the app opened, as its web view shows it. An H5 tool's address, wxh5/utils/#/name?query,
     * gets the router at wxh5/utils/, whose script then loads wxh5/utils/name?query; this does the same.
     */
    public static String page(String url) throws IOException {
        int hash = url.indexOf("#/");
        String page = fetch(hash < 0 ? url : url.substring(0, hash));
        if (hash < 0) {
            return page;
        }
        assertTrue(page, page.contains("location.replace(p)"));
        return fetch(url.substring(0, hash) + url.substring(hash + 2));
    }

    /** The text of a page's heading. */
    public static String heading(String page) {
        Matcher m = Pattern.compile("<h1>(.*?)</h1>").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view of a type in a view tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
