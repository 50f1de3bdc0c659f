/*
 * Renders one blood sugar reading per list row. It splits the record time into a date part and a
 * time part, prints the value, and maps three coded fields onto a quality badge, a time-slot icon
 * and a meal label.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.BSrecBean;

import java.util.List;

public class BSrecAdpter extends BaseQuickAdapter<BSrecBean.BloodSugarListBean, BaseViewHolder> {
    public BSrecAdpter(int layoutResId, List<BSrecBean.BloodSugarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSrecBean.BloodSugarListBean item) {
        // recordTime must have at least 11 characters. The first ten become the date text, and
        // everything after index 10 becomes the time text, so the character at index 10 is
        // skipped; a shorter or null value throws.
        helper.setText(R.id.time, item.getRecordTime().substring(0, 10))
                .setText(R.id.value, item.getBsValue() + "")
                .setText(R.id.txt2, "今天" + "  "+ item.getRecordTime().substring(11) );

        // Calling equals on a null quality throws. "1" picks the normal badge, "2" the high badge,
        // and every other value the low badge.
        String qu = item.getQuality();
        if (qu.equals("1")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd).setText(R.id.state, "正常");
        } else if (qu.equals("2")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig).setText(R.id.state, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low).setText(R.id.state, "偏低");
        }

        // timeType 1 and 2 each get their own icon. 0, which the int holds when the field is
        // absent, shares the third icon with all other values.
        if (item.getTimeType() == 1) {
            helper.setBackgroundResource(R.id.type_img, R.mipmap.icon_bs_list_b);
        } else if (item.getTimeType() == 2) {
            helper.setBackgroundResource(R.id.type_img, R.mipmap.icon_bs_list_m);
        } else {
            helper.setBackgroundResource(R.id.type_img, R.mipmap.icon_bs_list_d);
        }

        // Only type "1" gets the before-meal label; any other string gets the two-hours-after-meal
        // label, and null throws.
        if (item.getType().equals("1")) {
            helper.setText(R.id.txt1, "餐前");
        } else  {
            helper.setText(R.id.txt1, "餐后两小时");
        }
    }
}
