/*
 * Runs the app as a phone launch would, for a manual look at one screen: it connects the test
 * backend, optionally logs a user in, builds and shows an activity, waits for it to settle, and
 * saves a PNG of its window. System properties choose the path: phone logs in and opens whatever
 * the login screen started, screen names an activity to open directly, and without either the
 * launcher activity is looked up and opened. settle and dump share one text form of the view tree,
 * used both to tell when the screen has stopped changing and to print it. The NATIVE graphics mode
 * and the fixed qualifiers give rendered pixels at a fixed screen size.
 */
package com.quaririx.guoguoyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the backend stand-in on this machine, then MainApp and the launcher activity, as a phone would.
 * -Dphone=13800000000 logs that user in through the launcher first (a mom with her basics set, made on the stand-in
 * if new); -Dscreen=module.home.HomeActvity opens that activity instead. Once the screen has loaded, prints its view
 * tree and writes a PNG:  mvn -q test -Dtest=StartApp -Dshot=target/shot.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        String phone = System.getProperty("phone");
        // connect resets the default EventBus and points the app's base URL at the test server
        // before any screen is built.
        System.out.println("stand-in backend at " + TestServer.connect().url());
        Activity a;
        Intent afterLogin = null;
        if (phone != null && !phone.isEmpty()) {
            TestServer.mom(phone);
            // login returns the login screen after its confirm tap; nextStarted waits until that
            // screen has started its next activity and returns that intent.
            afterLogin = TestServer.nextStarted(TestServer.login(phone));
        }
        // A screen property wins: with both set, the login still runs, but the named screen is
        // opened instead of the one login started.
        if (afterLogin != null && (screen == null || screen.isEmpty())) {
            a = Robolectric.buildActivity(TestServer.activityClass(afterLogin), afterLogin).setup().visible().get();
        } else if (screen == null || screen.isEmpty()) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(MainApp.getInstance().getPackageName());
            // Takes the first activity answering MAIN with LAUNCHER in this package; get(0) throws
            // if the manifest declares none.
            String launcher = MainApp.getInstance().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0).activityInfo.name;
            a = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                    .setup().visible().get();
        } else {
            // Short names get the package prefix: .module.home.HomeActvity and
            // module.home.HomeActvity both become com.quaririx.guoguoyy.module.home.HomeActvity,
            // while a name already containing guoguoyy is used as given.
            String name = screen.startsWith(".") || !screen.contains("guoguoyy") ? "com.quaririx.guoguoyy." + screen.replaceFirst("^\\.", "") : screen;
            // Built without an intent of its own, so a named screen gets no extras here.
            a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
        }
        View root = a.getWindow().getDecorView();
        settle(root);
        // The bitmap takes the decor view's laid-out size, which visible() made nonzero; at xhdpi
        // a 360 dp wide window is 720 pixels wide.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts at -1 so a callback that never ran fails the assertion instead of matching
        // SUCCESS.
        int[] result = {-1};
        PixelCopy.request(a.getWindow(), bmp, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        // The copy result is delivered through the main looper handler, so the looper is idled
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result[0]);

        // Without shot the PNG still goes to target/shot.png, but the view tree and dialogs are
        // printed only when shot is given.
        String shot = System.getProperty("shot");
        File out = new File(shot != null ? shot : "target/shot.png");
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        if (shot != null) {
            System.out.println("screen " + a.getClass().getName());
            System.out.print(dump(root, "", new StringBuilder()));
            // Dialogs have their own windows outside the activity's decor view, so each one still
            // showing is printed separately.
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    System.out.println("dialog:");
                    System.out.print(dump(d.getWindow().getDecorView(), "  ", new StringBuilder()));
                }
            }
            System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out.getAbsolutePath());
        }
    }

    /**
     * Lets the main looper's clock run in short steps (home loads through an animated auto-refresh) until the screen's
     * requests have been answered and drawn: its view tree has not changed for a second, or six seconds have passed.
     */
    static void settle(View root) throws InterruptedException {
        String last = "";
        long deadline = System.currentTimeMillis() + 6_000;
        // same counts consecutive unchanged dumps; ten of them, each after 100 ms of looper time,
        // make the quiet second, while the real-time deadline ends the loop for a tree that keeps
        // changing.
        for (int same = 0; same < 10 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives work on other threads, such as network replies, time to
            // reach the main looper before the next step.
            Thread.sleep(20);
            String now = dump(root, "", new StringBuilder()).toString();
            // Any change resets the count: if the dump differs on step 4, steps 5 to 14 must all
            // match for the loop to end.
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /**
     * Appends one line per view, depth first, indented two spaces per level: class name, #entry
     * name for a positive id, the quoted text of a text view, and (hidden) for INVISIBLE or GONE.
     */
    static StringBuilder dump(View v, String indent, StringBuilder out) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        out.append(indent).append(v.getClass().getSimpleName()).append(id).append(text)
                .append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
        return out;
    }
}
