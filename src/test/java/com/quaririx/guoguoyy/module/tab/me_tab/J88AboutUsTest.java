/*
 * Opens settings from "me", taps the third row and checks that the about-us screen it starts shows
 * both the heading "关于我们" and the app name string somewhere in its view tree.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.setting.AboutUsActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J88: settings → 关于我们. */
@RunWith(RobolectricTestRunner.class)
public class J88AboutUsTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void aboutUsOpensFromSettings() {
        MeActvity me = MeSteps.me("13800008801");
        click(me, R.id.btn_setting);
        Activity settings = MeSteps.next(me);
        click(settings, R.id.r3);
        AboutUsActvity about = MeSteps.next(settings);
        // withText walks the decor view depth first and needs an exact text match. A label with
        // extra characters around the text is not found.
        assertNotNull(MeSteps.withText(about.getWindow().getDecorView(), "关于我们"));
        assertNotNull(MeSteps.withText(about.getWindow().getDecorView(), about.getString(R.string.app_name)));
    }
}
