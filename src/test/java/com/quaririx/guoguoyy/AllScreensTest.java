/*
 * Starts every activity the package manager lists for the app under Robolectric, one at a time,
 * with the extras TestExtras.forScreen gives for that screen's simple class name. Each screen is
 * built, its main looper work is drained, and its decor view must hold a content frame. idsAsText
 * then walks the view tree for visible text views whose text or hint equals their own resource
 * entry name. A failing screen is caught and recorded so the loop goes on, and one final assertion
 * reports all failed screens together.
 */
package com.quaririx.guoguoyy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every activity of the manifest starts with the extras its callers pass and inflates its layout, and no shown text or
 * hint is its view's own id name.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        MainApp app = MainApp.getInstance();
        // GET_ACTIVITIES makes the package info carry the activities array, so every activity the
        // manifest declares is visited.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, cls);
            // A screen with no case in TestExtras gets no extras and must start from a bare
            // intent.
            TestExtras.forScreen(cls.getSimpleName(), intent);
            try {
                // setup runs create, start, postCreate, resume and visible, so layout inflation
                // and first-resume work happen here.
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                // Drains work the screen posted to the main looper while starting, so a failure in
                // those callbacks also counts against this screen.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(info.name, a.getWindow().getDecorView().findViewById(android.R.id.content) != null);
                List<String> idTexts = new ArrayList<>();
                idsAsText(a.getWindow().getDecorView(), idTexts);
                assertTrue(info.name + " shows its ids as text: " + idTexts, idTexts.isEmpty());
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder b = new StringBuilder(info.name);
                // Keeps the message line and at most eleven stack frames per screen, so a report
                // covering many screens stays readable.
                for (int i = 0; i < Math.min(lines.length, 12); i++) b.append("\n   ").append(lines[i]);
                failures.add(b.toString());
            }
        }
        assertTrue(failures.size() + " of " + activities.length + " screens failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static void idsAsText(View v, List<String> found) {
        // Views with no id (0 or less) are skipped, and isShown also skips views under a hidden
        // parent.
        if (v instanceof TextView && v.getId() > 0 && v.isShown()) {
            String name = v.getResources().getResourceEntryName(v.getId());
            TextView t = (TextView) v;
            // The hint's null check must come first because contentEquals(null) would throw; a
            // view with id tv_name that shows the text tv_name is reported as tv_name.
            if (name.contentEquals(t.getText()) || t.getHint() != null && name.contentEquals(t.getHint())) found.add(name);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) idsAsText(((ViewGroup) v).getChildAt(i), found);
        }
    }
}
