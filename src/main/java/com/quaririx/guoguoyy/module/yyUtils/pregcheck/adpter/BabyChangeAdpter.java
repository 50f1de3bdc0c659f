/*
 * Shows one row per pregnancy day, labels it as weeks plus days, and colours the label by whether
 * the day is before, on, or after today.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.BabyChangeBean;

import java.util.List;

public class BabyChangeAdpter extends BaseQuickAdapter<BabyChangeBean, BaseViewHolder> {

    /**
     * One-based day number compared against adapter position plus one.
     */
    private int today;

    public BabyChangeAdpter(int layoutResId, @Nullable List<BabyChangeBean> data, int today) {
        super(layoutResId, data);
        this.today = today;
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyChangeBean babyChangeBean) {
        // Position 9 is day 10, giving 10 / 7 = 1 week and 10 % 7 = 3 days, so the label reads
        // 孕1周+3天.
        helper.setText(R.id.content, babyChangeBean.getContent())
                .setText(R.id.week, "孕" + (helper.getAdapterPosition() + 1) / 7 + "周+" + (helper.getAdapterPosition() + 1) % 7 + "天");

        // With today = 10, position 9 shows the today marker in the main colour, positions 0–8 are
        // grey, and later rows are black.
        if (helper.getAdapterPosition() + 1 == today) {
            helper.setVisible(R.id.today, true)
                    .setTextColor(R.id.week, getContext().getResources().getColor(R.color.main_color));
        } else if (helper.getAdapterPosition() + 1 < today) {
            helper.setVisible(R.id.today, false)
                    .setTextColor(R.id.week, getContext().getResources().getColor(R.color.text_gary_low));
        } else {
            helper.setVisible(R.id.today, false)
                    .setTextColor(R.id.week, getContext().getResources().getColor(R.color.text_black));
        }
    }
}
