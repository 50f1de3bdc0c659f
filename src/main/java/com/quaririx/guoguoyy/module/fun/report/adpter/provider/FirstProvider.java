package com.quaririx.guoguoyy.module.fun.report.adpter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.FirstNode;

/**
 * Must return the view type 1 that MoreAdpter gives to FirstNode. Draws the day header: the date
 * and the pregnancy-day label.
 */
public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_md_lev1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        FirstNode entity = (FirstNode) data;
        helper.setText(R.id.date, entity.getDate())
                .setText(R.id.week, entity.getPregnancyDate());
    }
}
