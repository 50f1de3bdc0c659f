/*
 * Binds one ZhiShiTwoBean wiki entry into a layout with two alternative view groups, gp1 and gp2,
 * and shows exactly one of them according to whether mateDesc is null.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;

import java.util.List;

public class ItemAdpter extends BaseQuickAdapter<ZhiShiTwoBean.ListBean.WikiBaseListEntity, BaseViewHolder> {
    public ItemAdpter(int layoutResId, @Nullable List<ZhiShiTwoBean.ListBean.WikiBaseListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiShiTwoBean.ListBean.WikiBaseListEntity item) {
        helper.setText(R.id.txt1, item.getTitleKey());
        helper.setText(R.id.bb, item.getTitleKey());
        // Null mateDesc shows gp1 and hides gp2; doFlag 1, 2 or 3 then sets the ok, warn or ban
        // icon on img1 and green, yellow or red text on txt1, and other values change neither. A
        // non-null mateDesc swaps the groups and writes mateDesc plus 月+ into yue.
        if (item.getMateDesc() == null) {
            helper.setGone(R.id.gp2, true).setVisible(R.id.gp1, true);
            if (item.getDoFlag() == 1) {
                helper.setBackgroundResource(R.id.img1, R.mipmap.ok).setTextColor(R.id.txt1, getColor(R.color.text_green));
            } else if (item.getDoFlag() == 2) {
                helper.setBackgroundResource(R.id.img1, R.mipmap.warn).setTextColor(R.id.txt1, getColor(R.color.text_yellow));
            } else if (item.getDoFlag() == 3) {
                helper.setBackgroundResource(R.id.img1, R.mipmap.ban).setTextColor(R.id.txt1, getColor(R.color.text_red));
            }
        } else {
            helper.setText(R.id.yue, item.getMateDesc() + "月+").setGone(R.id.gp1, true).setVisible(R.id.gp2, true);
        }
    }

    /**
     * Resolves a color resource id to a color value through the adapter's context, since the text
     * color setter takes a color, not an id.
     */
    private int getColor(int color) {
        return getContext().getResources().getColor(color);
    }

}
