/*
 * Binds selectable text chips: each shows its text, and isSelect chooses between the filled style
 * with white text and the plain style with black text.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.bean.SPBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SPBean, BaseViewHolder> {


    public SelectAdapter(int layoutResId, List<SPBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SPBean item) {
        helper.setText(R.id.text, item.getTxt());
        // Both branches set background and color, so a recycled view never keeps the other state;
        // toggling isSelect and notifying the adapter redraws the chip.
        if (item.isSelect()) {

            helper.setBackgroundResource(R.id.text, R.drawable.coner_pj_18_yes).setTextColor(R.id.text, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.text, R.drawable.coner_pj_18_no).setTextColor(R.id.text, getContext().getResources().getColor(R.color.text_black));

        }
    }
}
