/*
 * Binds PicBean items as grid cells showing a title and a background icon, and sizes each cell to
 * a quarter of the usable screen width.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.adpter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.home_tab.bean.PicBean;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

public class PicAdpter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    /**
     * Number of cells that share the width; convert uses it only as the divisor.
     */
    private int columnCount = 4;

    public PicAdpter(int layoutResId, @Nullable List<PicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {

        helper.setText(R.id.txt,item.getTitle())
                .setBackgroundResource(R.id.img,item.getIcon());

        // 网格布局动态计算
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // The width is the screen width minus 26 dp, divided by columnCount with integer division;
        // on a 1080 px screen where 26 dp is 78 px this gives (1080 - 78) / 4 = 250 px. The cast
        // above requires the list to use a GridLayoutManager.
        int dw = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtil.dp2px(getContext(),26);
        layoutParams.width = dw / columnCount;
        helper.itemView.setLayoutParams(layoutParams);
    }
}
