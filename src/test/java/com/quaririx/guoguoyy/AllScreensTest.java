package com.quaririx.guoguoyy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every activity of the manifest starts with the extras its callers pass and inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        MainApp app = MainApp.getInstance();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, cls);
            TestExtras.forScreen(cls.getSimpleName(), intent);
            try {
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(info.name, a.getWindow().getDecorView().findViewById(android.R.id.content) != null);
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder b = new StringBuilder(info.name);
                for (int i = 0; i < Math.min(lines.length, 12); i++) b.append("\n   ").append(lines[i]);
                failures.add(b.toString());
            }
        }
        assertTrue(failures.size() + " of " + activities.length + " screens failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
