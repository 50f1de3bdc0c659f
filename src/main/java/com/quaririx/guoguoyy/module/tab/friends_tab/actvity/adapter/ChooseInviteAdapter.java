package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.CallNameBean;

import java.util.List;

/**
 * Call-name choices for a family invite. Each cell shows the call name under a head image, and
 * the checked cell is styled as selected.
 */
public class ChooseInviteAdapter extends BaseQuickAdapter<CallNameBean, BaseViewHolder> {

    public ChooseInviteAdapter(int layoutResId, List<CallNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallNameBean item) {

        helper.setText(R.id.name, item.getCallName());

        // Both branches set the background and the text colour, so a recycled cell never keeps
        // the other state's style.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.img_head, R.drawable.coner_pj_18_yes)
                    .setTextColor(R.id.name, getContext().getResources().getColor(R.color.main_color));
        } else {
            helper.setBackgroundResource(R.id.img_head, R.drawable.coner_pj_18_no)
                    .setTextColor(R.id.name, getContext().getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Single choice: only pos ends up checked. An out-of-range pos clears every item.
     */
    public void changeItem(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(i == pos);
        }
        notifyDataSetChanged();
    }
}
