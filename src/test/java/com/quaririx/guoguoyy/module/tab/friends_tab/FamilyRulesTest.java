package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the family jobs rest on: what a member may see and share, who may manage, the name's length. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class FamilyRulesTest {

    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void memberSeesAndSharesMomsDataOnlyWithHerPermissions() throws Exception {
        FamilySteps.family("13800008101", "13800008102", 0);
        String bs = FamilySteps.api("13800008101", "SaveBS", "{\"bsValue\":\"6.1\",\"timeType\":\"2\",\"type\":\"1\"}").getAsString();
        BSresultActvity seen = result(bs);
        TestServer.waitFor(() -> seen.findViewById(R.id.share).isShown());

        String family = FamilySteps.families("13800008101").get(0).getAsJsonObject().get("familyNo").getAsString();
        int item = FamilySteps.self(FamilySteps.families("13800008102").get(0).getAsJsonObject()).get("id").getAsInt();
        FamilySteps.api("13800008101", "changeLimit", "{\"familyNo\":\"" + family + "\",\"callName\":\"准爸爸\",\"type\":2,\"itemId\":"
                + item + ",\"permTypeList\":[{\"permissionType\":1,\"status\":0},{\"permissionType\":4,\"status\":1,\"writeFlag\":0}]}");
        FamilySteps.home("13800008102", false);
        BSresultActvity refused = result(bs);
        TestServer.waitFor(() -> "孕妈没有开放此权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.findViewById(R.id.share).isShown());
        String post = "{\"content\":\"x\",\"itemId\":\"" + bs + "\",\"type\":1,\"measureType\":\"4\",\"userNo\":\""
                + TestServer.mom("13800008101").userNo + "\"}";
        assertEquals("060003", FamilySteps.call("13800008102", "shareFriends", post).get("code").getAsString());
    }

    @Test
    public void onlyTheFamilySeesItsFeedAndOnlyTheMomManagesIt() throws Exception {
        FamilySteps.family("13800008105", "13800008106", 0);
        String family = FamilySteps.families("13800008105").get(0).getAsJsonObject().get("familyNo").getAsString();
        String mom = TestServer.mom("13800008105").userNo;
        assertEquals("060001", FamilySteps.call("13800008103", "getFa_Dy?momUserNo=" + mom, "").get("code").getAsString());
        assertEquals("060002", FamilySteps.call("13800008106", "removePeople", "familyNo=" + family + "&familyUserNo=" + mom)
                .get("code").getAsString());
        assertEquals("060002", FamilySteps.call("13800008105", "quitFamily", "familyId=" + family).get("code").getAsString());
        FamilySteps.api("13800008105", "shareFriends", "{\"content\":\"第1次产检\",\"itemId\":\"1\",\"type\":7,\"userNo\":\"" + mom + "\"}");
        String id = FamilySteps.api("13800008106", "getFa_Dy?momUserNo=" + mom, "").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("familyDynamicVoList").get(0).getAsJsonObject().get("objectId").getAsString();
        assertEquals("060002", FamilySteps.call("13800008106", "delFriends", "{\"objectId\":\"" + id + "\"}").get("code").getAsString());
    }

    @Test
    public void aFamilyNameOfMoreThan12CharactersIsRefused() {
        MeActvity me = FamilySteps.me(FamilySteps.home("13800008104", true));
        TestServer.click(me, R.id.creat_family);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nickname)).setText("一二三四五六七八九十一二三");
        assertEquals("最多能输入12个字符", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        d.findViewById(R.id.sure).performClick();
        TestServer.waitFor(() -> "最多能输入12个字符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, FamilySteps.families("13800008104").size());
    }

    private static BSresultActvity result(String id) {
        return FamilySteps.open(new Intent(MainApp.getInstance(), BSresultActvity.class).putExtra("id", id).putExtra("canShare", true));
    }
}
