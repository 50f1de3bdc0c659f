package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyNameModifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J75: the mom renames her family from its member screen; more than 12 characters are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J75RenameFamilyTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void momRenamesHerFamily() {
        FamilyManageActivity m = FamilySteps.manage(FamilySteps.momWithFamily("13800007501", "暖暖的家"));
        click(m, R.id.name);
        FamilyNameModifyActivity rename = FamilySteps.next(m, FamilyNameModifyActivity.class);
        rename("一二三四五六七八九十一二三", rename);
        TestServer.waitFor(() -> "最多能输入12个字符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暖暖的家", FamilySteps.text(rename, R.id.family_name));

        rename("小果果的家", rename);
        TestServer.waitFor(() -> "家庭名称修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小果果的家", FamilySteps.text(rename, R.id.family_name));
        assertEquals("小果果的家",
                FamilySteps.families("13800007501").get(0).getAsJsonObject().get("familyName").getAsString());
    }

    private static void rename(String name, FamilyNameModifyActivity rename) {
        click(rename, R.id.r_nick);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nickname)).setText(name);
        d.findViewById(R.id.sure).performClick();
    }
}
