/*
 * Binds fetal heart record rows: date and time split from the record time, the value, a duration,
 * a segment count and a coloured quality badge.
 */
package com.quaririx.guoguoyy.module.check.fhr.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrrecBean;
import com.quaririx.guoguoyy.util.TimeUtils;

import java.util.List;

public class FhrrecAdpter extends BaseQuickAdapter<FhrrecBean.FhrListBean, BaseViewHolder> {


    public FhrrecAdpter(int layoutResId, @Nullable List<FhrrecBean.FhrListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FhrrecBean.FhrListBean item) {
        // getRecordTime must have at least 19 characters; for a yyyy-MM-dd HH:mm:ss value, chars
        // 0-9 give the date and 10-18 the space and time. Duration is seconds scaled to
        // milliseconds, and the segment count is the size of getBtResultList, which must be
        // non-null.
        helper.setText(R.id.time, item.getRecordTime().substring(0, 10)).setText(R.id.value, item.getValue() + "")
                .setText(R.id.time2, item.getRecordTime().substring(10, 19))
                .setText(R.id.state2, TimeUtils.cutTime2(item.getTime() * 1000))
                .setText(R.id.state3,item.getBtResultList().size()+"段");

        // Quality must be non-null since equals is called on it; "1" maps to the normal badge, "2"
        // to high, and any other value falls to low.
        String qu = item.getQuality() ;
        if(qu.equals("1")){
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd)
                    .setText(R.id.state, "正常");
        }else if (qu.equals("2")){
            helper.setBackgroundResource(R.id.state,R.drawable.md_10_hig).setText(R.id.state,"偏高");
        }else {
            helper.setBackgroundResource(R.id.state,R.drawable.md_10_low).setText(R.id.state,"偏低");

        }


    }
}
