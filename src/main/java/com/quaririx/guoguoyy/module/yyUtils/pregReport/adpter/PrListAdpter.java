/*
 * Binds each report list row: the inspect title, the visit number as "第N次产检", and the hospital and
 * creation time, each after its label.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.ReportListBean;

import java.util.List;

public class PrListAdpter extends BaseQuickAdapter<ReportListBean.ListBean, BaseViewHolder> {


    public PrListAdpter(int layoutResId, List<ReportListBean.ListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.ListBean bean) {

        // The setters chain on the same holder, so all four texts are set on each bind.
        helper.setText(R.id.week, bean.getInspectTitle())
                .setText(R.id.title, "第" + bean.getInspectIndex() + "次产检")
                .setText(R.id.adress, "产检医院：" + bean.getInspectHospital())
                .setText(R.id.date, "创建时间：" + bean.getCreateTime())
        ;


    }
}
