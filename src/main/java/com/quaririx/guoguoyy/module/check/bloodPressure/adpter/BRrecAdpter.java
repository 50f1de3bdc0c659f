/*
 * Binds each heart-rate record into one list row: the date part of recordTime, the heart rate as
 * text, and one status badge chosen from the record's quality code.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BRrecBean;

import java.util.List;

public class BRrecAdpter extends BaseQuickAdapter<BRrecBean.BloodPressureListBean, BaseViewHolder> {
    public BRrecAdpter(int layoutResId, List<BRrecBean.BloodPressureListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BRrecBean.BloodPressureListBean item) {
        // Only the first ten characters of recordTime are used, so a shorter value throws. Adding
        // "" keeps heartRate from being read as a string resource id.
        helper.setText(R.id.time, item.getRecordTime().substring(0, 10))
                .setText(R.id.value, item.getHeartRate() + "");

        String qu = item.getQuality();

        // Same mapping as the blood-pressure rows: "1" is normal, "2" is high and anything else is
        // low. This reads quality, not heartRateQuality, and a null code throws.
        if (qu.equals("1")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd).setText(R.id.state, "正常");
        } else if (qu.equals("2")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig).setText(R.id.state, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low).setText(R.id.state, "偏低");
        }

    }
}
