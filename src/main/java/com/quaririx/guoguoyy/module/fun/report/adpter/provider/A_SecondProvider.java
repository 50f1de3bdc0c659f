/*
 * Renders a SecondNode of type 2, 3, 5 or 8 into one shared layout. It chooses the icon, value
 * text, unit and labels by type, then sets a colored state badge from quality.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondNode;

public class A_SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_md_lev2a;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        // Any type other than 2, 3 or 5 takes the last branch. Through MoreAdpter only type 8
        // reaches it, and that branch is the only one that shows the msg view.
        int type =  entity.getType();

        if (type == 2) {
            // substring(11, 16) keeps characters 11 to 15 of recordTime, so a value like
            // "yyyy-MM-dd HH:mm:ss" gives "HH:mm". recordTime must be at least 16 characters long,
            // or substring throws StringIndexOutOfBoundsException.
            helper.setBackgroundResource(R.id.img, R.mipmap.icon_md_tp)
            .setText(R.id.name, "体温").setText(R.id.value, entity.getValue()).setGone(R.id.msg, true).setGone(R.id.time, false)
            .setText(R.id.unit, "℃").setText(R.id.newt, "最新数据").setText(R.id.time, "检测时间  " + entity.getRecordTime().substring(11, 16));
        } else if(type == 3) {
            // The value is sp, a slash, then dsp. For example, sp "120" and dsp "80" give
            // "120/80".
            helper.setBackgroundResource(R.id.img, R.mipmap.iocn_md_bp)
            .setGone(R.id.msg, true).setText(R.id.value, entity.getSp() + "/" + entity.getDsp()).setGone(R.id.time, false)
            .setText(R.id.unit, "mmHg").setText(R.id.newt, "血压").setText(R.id.name, "血压")
            .setText(R.id.time, "检测时间  " + entity.getRecordTime().substring(11, 16));
        }else if(type == 5){
            helper.setBackgroundResource(R.id.img, R.mipmap.icon_md_wg)
                    .setGone(R.id.msg, true).setGone(R.id.time, false)
                    .setText(R.id.value, entity.getValue()).setText(R.id.unit, "公斤")
                    .setText(R.id.newt, "体重").setText(R.id.name, "体重")
                    .setText(R.id.time, "检测时间  " + entity.getRecordTime().substring(11, 16));
        }else {
            helper.setBackgroundResource(R.id.img, R.mipmap.icon_md_br)
                    .setGone(R.id.msg, false).setGone(R.id.time,false)
                    .setText(R.id.value, entity.getValue()).setText(R.id.unit, "次/分")
                    .setText(R.id.newt, "最新数据").setText(R.id.name, "心率")
                    .setText(R.id.time, "检测时间  " + entity.getRecordTime().substring(11, 16));
        }
        // Quality "1" maps to the normal badge and "2" to the high badge; any other value maps to
        // the low badge. Quality must not be null, because equals is called on it.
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
