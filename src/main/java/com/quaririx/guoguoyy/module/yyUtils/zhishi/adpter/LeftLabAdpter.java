/*
 * Shows strings as labels with one highlighted: convert paints the row whose adapter position
 * equals seletcPos white with lab_color1 text, and every other row lab_color2 with text_black
 * text; changeText sets that index.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;

import java.util.List;

public class LeftLabAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted before changeText is called; a value outside
     * the list's positions highlights no row.
     */
    private int seletcPos;

    public LeftLabAdpter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.lab, s);
        if (seletcPos == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.lab, getContext().getResources().getColor(R.color.white)).
                    setTextColor(R.id.lab, getContext().getResources().getColor(R.color.lab_color1));
        } else {
            helper.setBackgroundColor(R.id.lab, getContext().getResources().getColor(R.color.lab_color2)).
                    setTextColor(R.id.lab, getContext().getResources().getColor(R.color.text_black));
        }

    }

    public void changeText(int pos) {
        seletcPos = pos;
        // A full refresh is needed because both the previously highlighted row and the new one
        // must be rebound to swap their colours.
        notifyDataSetChanged();
    }
}
