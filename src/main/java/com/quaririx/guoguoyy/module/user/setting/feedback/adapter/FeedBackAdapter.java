/*
 * Binds a list of SPBean options to text chips with at most one selected; convert styles each chip
 * from its flag, and changeItem rewrites every flag and then redraws.
 */
package com.quaririx.guoguoyy.module.user.setting.feedback.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.bean.SPBean;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<SPBean, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId, List<SPBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set the background and the text colour, because a recycled holder would
     * otherwise keep the styling of a chip it showed earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, SPBean item) {

        helper.setText(R.id.text,item.getTxt());

        if (item.isSelect()){
            helper.setBackgroundResource(R.id.text,R.drawable.coner_pj_18_yes)
                    .setTextColor(R.id.text,getContext().getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundResource(R.id.text,R.drawable.coner_pj_18_no)
                    .setTextColor(R.id.text,getContext().getResources().getColor(R.color.text_black));
        }

    }

    /**
     * Selects only the item at pos and clears all the others, so a pos outside 0..size-1 leaves
     * every item deselected; the whole list is then redrawn.
     */
    public void changeItem(int pos) {
        for (int i=0;i<getData().size();i++){
            if (i==pos){
                getData().get(pos).setSelect(true);
            }else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
