/*
 * Renders the prenatal check schedule. Each row shows its title, index, main guidance, and due
 * date with weekday, and is styled against the current check index supplied at construction. Two
 * stored preference values decide whether the row shows an interactive clock-in card or only a
 * read-only done marker. Rows at or after the current index are drawn in black, earlier ones in
 * grey.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PregListBean;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.TimeUtils;

import java.util.List;

public class PergCheckListAdpter extends BaseQuickAdapter<PregListBean, BaseViewHolder> {

    /**
     * Current check index as a string; it is compared as text for the marker and parsed as an int
     * for colouring, so it must be numeric.
     */
    private String index;

    public PergCheckListAdpter(int layoutResId, @Nullable List<PregListBean> data, String index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, PregListBean pregListBean) {
        helper.setText(R.id.title, pregListBean.getTitle() + "  第" + pregListBean.getInspectIndex() + "次产检")
                .setText(R.id.main_msg, pregListBean.getGuidTitleName1() + pregListBean.getGuidTitleValue1())
                .setText(R.id.date, "预期产检时间:  " + pregListBean.getDueDate() + "  " + TimeUtils.dateToWeek(pregListBean.getDueDate()));

        // Plain string equality, so "3" and "03" do not match here even though they parse to the
        // same number below.
        if (index.equals(pregListBean.getInspectIndex())) {
            helper.setVisible(R.id.ben, true);
        } else {
            helper.setGone(R.id.ben, true);
        }

        // An empty mom_user_no, or one equal to user_no, shows the clock card with a selected or
        // unselected icon from dealStatus "1".
        if (ISpUtil.getString("mom_user_no").isEmpty()) {
            //孕妇为自己，显示打卡入口
            helper.setVisible(R.id.clock_card, true)
                    .setGone(R.id.img_daka, true);
            if (pregListBean.getDealStatus().equals("1")) {
                helper.setBackgroundResource(R.id.select_img, R.mipmap.icon_preg_select_yes);
            } else {
                helper.setBackgroundResource(R.id.select_img, R.mipmap.icon_preg_select_no);
            }
        } else {
            if (ISpUtil.getString("mom_user_no").equals(ISpUtil.getString("user_no"))) {
                helper.setVisible(R.id.clock_card, true)
                        .setGone(R.id.img_daka, true);
                if (pregListBean.getDealStatus().equals("1")) {
                    helper.setBackgroundResource(R.id.select_img, R.mipmap.icon_preg_select_yes);
                } else {
                    helper.setBackgroundResource(R.id.select_img, R.mipmap.icon_preg_select_no);
                }
            } else {
                // Any other mom user hides the clock card and shows the done marker only when
                // dealStatus is "1".
                helper.setGone(R.id.clock_card, true);
                if (pregListBean.getDealStatus().equals("1")) {
                    helper.setVisible(R.id.img_daka, true);
                } else {
                    helper.setGone(R.id.img_daka, true);
                }
            }

        }

        // parseInt throws NumberFormatException if either index is not a plain integer.
        int a = Integer.parseInt(pregListBean.getInspectIndex());
        int b = Integer.parseInt(index);
        // With index "3", rows 1 and 2 get grey text and data_pre, and rows 3 onward get black
        // text and data_after.
        if (a >= b) {
            helper.setTextColor(R.id.title, Color.parseColor("#000000"))
                    .setBackgroundResource(R.id.dataimg, R.mipmap.data_after);
        } else if (a < b) {
            helper.setTextColor(R.id.title, Color.parseColor("#999999"))
                    .setBackgroundResource(R.id.dataimg, R.mipmap.data_pre);
        }

    }
}
