/*
 * Shows each weight record from WGrecBean's list as one list row, split into a date part and a
 * time part, with the quality code turned into a coloured status label.
 */
package com.quaririx.guoguoyy.module.check.weight.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.weight.bean.WGrecBean;

import java.util.List;

public class WGrecAdpter extends BaseQuickAdapter<WGrecBean.WeightFatListBean, BaseViewHolder> {
    public WGrecAdpter(int layoutResId, List<WGrecBean.WeightFatListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGrecBean.WeightFatListBean item) {
        // recordTime must hold at least 19 characters: characters 0 to 9 go to the date view and
        // characters 10 to 18 go to time2, and a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.time, item.getRecordTime().substring(0,10))
                .setText(R.id.value, item.getWeight() + "")
                .setText(R.id.time2, item.getRecordTime().substring(10,19));
        // quality: "1" normal, "2" high, anything else low
        String qu = item.getQuality();
        // equals is called on qu, so a null quality throws here rather than falling through to the
        // low branch.
        if (qu.equals("1")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd)
                    .setText(R.id.state, "正常");
        } else if (qu.equals("2")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig)
                    .setText(R.id.state, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low)
                    .setText(R.id.state, "偏低");
        }
    }
}
