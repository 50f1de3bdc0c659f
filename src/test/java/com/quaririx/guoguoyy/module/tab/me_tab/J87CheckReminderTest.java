/*
 * Opens settings from "me", checks that the reminder switch starts checked, taps it with touch
 * events and waits until the preference "prcg_notie" reads false. A second settings screen is then
 * opened from scratch. It shows the off state is read back from the stored preference, not just
 * kept by the first switch view.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.setting.SettingActivity;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J87: the reminder switch in settings is on at first, and a tap turns it off for good. */
@RunWith(RobolectricTestRunner.class)
public class J87CheckReminderTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void reminderSwitchIsStored() {
        MeActvity me = MeSteps.me("13800008701");
        click(me, R.id.btn_setting);
        Activity settings = MeSteps.next(me);
        SwitchButton sw = settings.findViewById(R.id.switch_button);
        assertTrue(sw.isChecked());

        tap(sw);
        // getBooleanDefIsTrue gives true while the key is unset. So the wait ends only once the
        // tap has actually stored false.
        com.quaririx.guoguoyy.TestServer.waitFor(() -> !ISpUtil.getBooleanDefIsTrue("prcg_notie"));
        assertFalse(sw.isChecked());
        SwitchButton again = MeSteps.open(SettingActivity.class).findViewById(R.id.switch_button);
        assertFalse(again.isChecked());
    }

    /**
     * Sends a down event and then an up event at the switch's centre, 50 ms apart on the event
     * clock. The switch's own touch handling sees a tap and toggles itself.
     */
    private static void tap(SwitchButton sw) {
        long t = SystemClock.uptimeMillis();
        float x = sw.getWidth() / 2f;
        float y = sw.getHeight() / 2f;
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
