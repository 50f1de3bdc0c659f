/*
 * Shows a list of SPBean options as text chips whose background and text color follow each item's
 * selected flag, and lets callers flip one item's flag by its position.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.bean.SPBean;

import java.util.List;

public class DialogAdpter extends BaseQuickAdapter<SPBean, BaseViewHolder> {
    public DialogAdpter(int layoutResId, List<SPBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPBean item) {
        helper.setText(R.id.text, item.getTxt());
        // Both branches set the background and the text color, so a reused view holder never keeps
        // the look of the item it showed before.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.text, R.drawable.coner_pj_18_yes)
                    .setTextColor(R.id.text, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.text, R.drawable.coner_pj_18_no)
                    .setTextColor(R.id.text, getContext().getResources().getColor(R.color.text_black));
        }
    }


    /**
     * Only the item at pos is flipped and the others are left as they are, so several items can be
     * selected at once; pos must be a valid index into getData().
     */
    public void changeItem(int pos) {
        if (getData().get(pos).isSelect()) {
            getData().get(pos).setSelect(false);
        } else {
            getData().get(pos).setSelect(true);
        }
        notifyDataSetChanged();
    }
}
