/*
 * Draws report list rows, showing the newD view only on the row at adapter position 1 and hiding
 * it on every other row, and gives every row the same fixed day-count text in tx1.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.bean.ReportBean;

import java.util.List;

public class ReportAdpter extends BaseQuickAdapter<ReportBean.ListBean, BaseViewHolder> {
    public ReportAdpter(int layoutResId, List<ReportBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean.ListBean listBean) {
        if (helper.getAdapterPosition() == 1){
            helper.setGone(R.id.newD,false);
        }else {
            helper.setGone(R.id.newD,true);
        }
        helper.setText(R.id.tx1, "检测天数: 5天");
    }
}
