/*
 * Renders a SecondNode of type 1 in its own layout: the prefixed recordTime, the value, the time
 * field in timec, and a state badge chosen from quality.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondNode;

public class B_SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_md_lev2b;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        // Unlike A_SecondProvider, this shows recordTime whole rather than cutting it to
        // characters 11 to 15.
        helper.setText(R.id.time, "检测时间  " + entity.getRecordTime()).setText(R.id.value, entity.getValue())
                .setText(R.id.timec, entity.getTime());
        // The mapping matches A_SecondProvider: "1" gives normal, "2" gives high, and anything
        // else gives low; a null quality throws.
        String q = entity.getQuality();
        if (q.equals("1")){
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_midd)
                    .setText(R.id.state, "正常");
        }else if (q.equals("2")){
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_hig)
                    .setText(R.id.state, "偏高");
        }else {
            helper.setBackgroundResource(R.id.state, R.drawable.md_10_low)
                    .setText(R.id.state, "偏低");
        }
    }
}
