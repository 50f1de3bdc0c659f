/*
 * Supplies, by an activity's simple class name, the extras that screen's callers put in its
 * intent, so AllScreensTest can start each screen on its own. Bean extras are built with Gson from
 * small JSON literals, so their fields follow the beans' JSON names. Any other name is left
 * without extras.
 */
package com.quaririx.guoguoyy;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.InspectNameListBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportDtlBean;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiLableBean;

import java.util.ArrayList;

/** The extras each screen's callers put in its intent. */
final class TestExtras {
    private static final Gson GSON = new Gson();
    /**
     * One examination entry with one base and one extra common item, plus empty base and extra
     * lists; shared by every screen that takes a nameList.
     */
    private static final String NAME_LIST = "{\"inspectList\":[{\"id\":1,\"title\":\"NT检查\",\"inspectIndex\":\"1\","
            + "\"baseCommonList\":[{\"value\":\"血常规\"}],\"extraCommonList\":[{\"value\":\"B超\"}]}],"
            + "\"baseList\":[],\"extraList\":[]}";

    private TestExtras() {
    }

    /**
     * Changes the given intent in place; an unmatched name adds nothing.
     */
    static void forScreen(String screen, Intent intent) {
        switch (screen) {
            case "FamilyNameModifyActivity":
                intent.putExtra("bean", GSON.fromJson("{\"id\":1,\"familyName\":\"我的家\"}", UserFamilyBean.class));
                break;
            case "EditFileActvity":
                intent.putExtra("bean", GSON.fromJson("{\"inspectHospital\":\"市医院\",\"inspectTime\":\"2026-12-01\","
                        + "\"itemList\":[]}", ReportDtlBean.class));
                intent.putExtra("nameList", GSON.fromJson(NAME_LIST, InspectNameListBean.class));
                break;
            case "UploadPRFourthActivity":
            // Both upload steps read the same two extras, so their cases fall through to one body.
            case "UploadPRTirActivity":
                intent.putExtra("bean", GSON.fromJson("{\"inspectIndex\":\"1\"}", UploadReportRequest.class));
                intent.putExtra("nameList", GSON.fromJson(NAME_LIST, InspectNameListBean.class));
                break;
            case "ZhiShiTwoActvity":
                intent.putExtra("title", "孕期知识");
                intent.putExtra("pos", 0);
                // pos 0 and id 10048 both point at the single label in the list below.
                intent.putExtra("id", 10048);
                // The TypeToken keeps the generic element type, so Gson builds ChildListBean
                // entries rather than plain maps.
                ArrayList<ZhiShiLableBean.ChildListBeanX.ChildListBean> lables = GSON.fromJson(
                        "[{\"id\":10048,\"name\":\"孕早期\"}]",
                        new TypeToken<ArrayList<ZhiShiLableBean.ChildListBeanX.ChildListBean>>() {
                        }.getType());
                intent.putExtra("lable", lables);
                break;
            case "ImgPreviewActvity":
                ArrayList<String> urls = new ArrayList<>();
                // A single image name; position 0 selects it.
                urls.add("report.png");
                intent.putStringArrayListExtra("imgUrls", urls);
                intent.putExtra("position", 0);
                break;
            default:
                break;
        }
    }
}
