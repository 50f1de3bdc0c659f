/*
 * A 13-character name is tried first; it must be refused with a toast and leave the shown name
 * unchanged. A valid name follows, and it must appear on the screen and be stored by the server.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyNameModifyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J75: the mom renames her family from its member screen; more than 12 characters are refused. */
public class J75RenameFamilyTest extends FamilySteps {
    @Test
    public void momRenamesHerFamily() {
        FamilyManageActivity m = manage(momWithFamily("13800007501", "暖暖的家"));
        TestServer.click(m, R.id.name);
        FamilyNameModifyActivity rename = next(m, FamilyNameModifyActivity.class);
        // Thirteen characters, one over the 12-character limit.
        name(rename, R.id.r_nick, "一二三四五六七八九十一二三");
        TestServer.waitFor(() -> "最多能输入12个字符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暖暖的家", text(rename, R.id.family_name));

        name(rename, R.id.r_nick, "小果果的家");
        TestServer.waitFor(() -> "家庭名称修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小果果的家", text(rename, R.id.family_name));
        // Reads the family name back from the server rather than from the screen.
        assertEquals("小果果的家", family("13800007501", "familyName"));
    }
}
