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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the backend stand-in on this machine, then MainApp and the launcher activity, as a phone would.
 * -Dphone=13800000000 logs that user in through the launcher first (a mom with her basics set, made on the stand-in
 * if new); -Dscreen=module.home.HomeActvity opens that activity instead. Prints the screen's view tree and writes a
 * PNG:  mvn -q test -Dtest=StartApp -Dshot=target/shot.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        String phone = System.getProperty("phone");
        System.out.println("stand-in backend at " + TestServer.connect().url());
        Activity a;
        Intent afterLogin = null;
        if (phone != null && !phone.isEmpty()) {
            TestServer.mom(phone);
            afterLogin = TestServer.nextStarted(TestServer.login(phone));
        }
        if (afterLogin != null && (screen == null || screen.isEmpty())) {
            a = Robolectric.buildActivity(TestServer.activityClass(afterLogin), afterLogin).setup().visible().get();
        } else if (screen == null || screen.isEmpty()) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(MainApp.getInstance().getPackageName());
            String launcher = MainApp.getInstance().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0).activityInfo.name;
            a = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                    .setup().visible().get();
        } else {
            String name = screen.startsWith(".") || !screen.contains("guoguoyy") ? "com.quaririx.guoguoyy." + screen.replaceFirst("^\\.", "") : screen;
            a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        PixelCopy.request(a.getWindow(), bmp, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result[0]);

        String shot = System.getProperty("shot");
        File out = new File(shot != null ? shot : "target/shot.png");
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        if (shot != null) {
            System.out.println("screen " + a.getClass().getName());
            dump(root, "");
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    System.out.println("dialog:");
                    dump(d.getWindow().getDecorView(), "  ");
                }
            }
            System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out.getAbsolutePath());
        }
    }

    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
