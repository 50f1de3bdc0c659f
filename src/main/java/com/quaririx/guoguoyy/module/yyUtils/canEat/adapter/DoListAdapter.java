/*
 * Binds ZhiShiTwoBean.ListBean rows: an icon loaded by Glide, a title, a guide title, and a
 * horizontal strip in lin that is rebuilt in code from the row's wikiBaseList on every bind. Each
 * entry in that list becomes either a doFlag icon with a colored label, or a mateDesc badge
 * followed by a label.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

public class DoListAdapter extends BaseQuickAdapter<ZhiShiTwoBean.ListBean, BaseViewHolder> {

    ItemAdpter itemAdpter;

    public DoListAdapter(int layoutResId, @Nullable List<ZhiShiTwoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiShiTwoBean.ListBean item) {
        //加载图片
        Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getTitleIconUrl()).trim()).
                override(300, 300).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(), 5))).
                into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.guide_title, item.getGuidTitle());
        // lin belongs to the recycled row view, so views added to it stay there when that view is
        // bound to another row.
        LinearLayout linLay = helper.itemView.findViewById(R.id.lin);

        // Emptying the strip first is required because views are reused; without it a recycled row
        // would keep the previous row's tags and gain new ones after them.
        linLay.removeAllViews();


        // Each entry adds exactly two views, so 3 entries leave 6 children in the strip, and an
        // empty list leaves it blank.
        for (int i = 0; i < item.getWikiBaseList().size(); i++) {
            ZhiShiTwoBean.ListBean.WikiBaseListEntity bean1 = item.getWikiBaseList().get(i);
            // No mateDesc: a 14dp square icon with a 10dp left margin, then an 11sp label, both
            // chosen by doFlag as 1 ok in green, 2 warn in yellow, 3 ban in red. Any other doFlag
            // leaves the icon with no background and the label in the default color.
            if (bean1.getMateDesc() == null) {
                ImageView ximg1 = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(getContext(), 14), ScreenUtil.dp2px(getContext(), 14));
                lp.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                ximg1.setLayoutParams(lp);

                TextView xtx1 = new TextView(getContext());
                xtx1.setText(bean1.getTitleKey());
                xtx1.setTextSize(11);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                xtx1.setLayoutParams(lp2);


                if (bean1.getDoFlag() == 1) {
                    ximg1.setBackgroundResource(R.mipmap.ok);
                    xtx1.setTextColor(getContext().getResources().getColor(R.color.text_green));
                } else if (bean1.getDoFlag() == 2) {
                    ximg1.setBackgroundResource(R.mipmap.warn);
                    xtx1.setTextColor(getContext().getResources().getColor(R.color.text_yellow));
                } else if (bean1.getDoFlag() == 3) {
                    ximg1.setBackgroundResource(R.mipmap.ban);
                    xtx1.setTextColor(getContext().getResources().getColor(R.color.text_red));
                }
                linLay.addView(ximg1);
                linLay.addView(xtx1);

            } else {
                // mateDesc present: a badge 14dp high with 5dp side padding on baobao_corner,
                // showing mateDesc plus 月+ in white 9sp centered text, then an 11sp label in the
                // bao color placed 2dp to its right.
                TextView xtx2 = new TextView(getContext());
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(getContext(), 14));
                lp3.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                xtx2.setLayoutParams(lp3);
                xtx2.setText(bean1.getMateDesc() + "月+");
                xtx2.setPadding(ScreenUtil.dp2px(getContext(), 5), 0, ScreenUtil.dp2px(getContext(), 5), 0);

                xtx2.setBackgroundResource(R.drawable.baobao_corner);
                xtx2.setTextColor(getContext().getResources().getColor(R.color.white));
                xtx2.setTextSize(9);
                xtx2.setGravity(Gravity.CENTER);


                TextView xtx3 = new TextView(getContext());
                xtx3.setText(bean1.getTitleKey());
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp4.leftMargin = ScreenUtil.dp2px(getContext(), 2);
                xtx3.setLayoutParams(lp4);
                xtx3.setText(bean1.getTitleKey());
                xtx3.setTextColor(getContext().getResources().getColor(R.color.bao));
                xtx3.setTextSize(11);

                linLay.addView(xtx2);
                linLay.addView(xtx3);

            }
        }


    }
}
