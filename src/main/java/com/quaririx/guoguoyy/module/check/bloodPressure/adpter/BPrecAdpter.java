/*
 * Binds each blood-pressure record into one list row. The row shows the date and time taken from
 * recordTime, the reading as dsp/sp, the heart rate, and two status badges. Each badge gets a
 * background and a label chosen from one of the record's two quality codes. BaseQuickAdapter calls
 * convert for each item it binds, and the layout passed to the constructor must contain every view
 * id used there.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.BPrecBean;

import java.util.List;

public class BPrecAdpter extends BaseQuickAdapter<BPrecBean.BloodPressureListBean, BaseViewHolder> {
    public BPrecAdpter(int layoutResId, List<BPrecBean.BloodPressureListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BPrecBean.BloodPressureListBean item) {
        // recordTime is cut at fixed offsets: characters 0–9 become the date and 10–18 the time.
        // For example, "2000-01-01 08:30:00" gives "2000-01-01" and " 08:30:00", keeping the
        // leading space. A value shorter than 19 characters throws
        // StringIndexOutOfBoundsException. Appending "" passes a String, because the holder's int
        // overload of setText treats the int as a string resource id.
        helper.setText(R.id.time, item.getRecordTime().substring(0, 10))
                .setText(R.id.value, item.getDsp() + "/" + item.getSp())
                .setText(R.id.value2, item.getHeartRate() + "")
                .setText(R.id.time2, item.getRecordTime().substring(10, 19));

        String qu = item.getQuality();
        String qu2 = item.getHeartRateQuality();

        // Quality "1" gives the normal badge and "2" the high badge. Every other value, including
        // an empty string, falls to the low badge. A null quality throws NullPointerException.
        if (qu.equals("1")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd).setText(R.id.state, "正常");
        } else if (qu.equals("2")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig).setText(R.id.state, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low).setText(R.id.state, "偏低");
        }

        // Same three-way mapping, applied to heartRateQuality for the second badge. A null value
        // throws here too.
        if (qu2.equals("1")) {
            helper.setBackgroundResource(R.id.state2, R.drawable.md_10_midd).setText(R.id.state2, "正常");
        } else if (qu2.equals("2")) {
            helper.setBackgroundResource(R.id.state2, R.drawable.md_10_hig).setText(R.id.state2, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state2, R.drawable.md_10_low).setText(R.id.state2, "偏低");
        }

    }
}
