/*
 * Binds each temperature record to a list row: the first ten characters of its record time go into
 * the time view and its value into the value view. Its quality code then picks the background and
 * label of the state badge.
 */
package com.quaririx.guoguoyy.module.check.temperature.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.temperature.bean.TPrecBean;

import java.util.List;

public class TPrecAdpter extends BaseQuickAdapter<TPrecBean.TemperatureListBean, BaseViewHolder> {
    public TPrecAdpter(int layoutResId, List<TPrecBean.TemperatureListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TPrecBean.TemperatureListBean item) {
        // The record time must be at least ten characters long, or substring throws.
        helper.setText(R.id.time, item.getRecordTime().substring(0, 10))
                .setText(R.id.value, item.getValue() + "");
        String qu = item.getQuality();
        // Quality "1" gives the normal label and "2" the high one. Any other code falls through to
        // the low style, including an unknown one.
        if (qu.equals("1")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd).setText(R.id.state, "正常");
        } else if (qu.equals("2")) {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig).setText(R.id.state, "偏高");
        } else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low).setText(R.id.state, "偏低");
        }
    }
}
