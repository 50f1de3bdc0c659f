/*
 * Binds each day's wiki entry to a row with a title, a rounded cover image loaded by Glide and up
 * to three label tags in a TagFlowLayout. convert sets the text and starts the image load. It then
 * gives the flow layout a new TagAdapter over the trimmed label list, whose getView inflates one
 * TextView per label and alternates its style by position.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TodayWikiAdpter extends BaseQuickAdapter<HomeMsgBean.DayWikiListBean, BaseViewHolder> {
    public TodayWikiAdpter(int layoutResId, @Nullable List<HomeMsgBean.DayWikiListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMsgBean.DayWikiListBean item) {
        helper.setText(R.id.title, item.getTitle());
        // The URL is passed through MyUtils.forMartImgUrl and trimmed, and the image is sized to
        // 500 by 300. It is center-cropped before the corners are rounded with a 10 dp radius, so
        // the rounding applies to the cropped bitmap.
        Glide.with(getContext())
                .load(MyUtils.forMartImgUrl(item.getTitleIconUrl()).trim())
                .override(500,300)
                .transform(new CenterCrop(),new RoundedCorners(ScreenUtil.dp2px(getContext(),10))) //第二个参数为圆角大小
                .into((ImageView) helper.getView(R.id.img));
        TagFlowLayout flow=   helper.getView(R.id.flow);
        List list;
       // Shows at most three labels. A list of 5 yields its first three entries through subList(0,
       // 3), which is a view over the bean's list rather than a copy, while a list of 2 or fewer
       // is used whole.
       if (item.getLabelList().size()>2){
         list =item.getLabelList().subList(0,3);
       }else {
         list =item.getLabelList();
       }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        flow.setAdapter(new TagAdapter<HomeMsgBean.DayWikiListBean.LabelListBeanXXXXXX>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HomeMsgBean.DayWikiListBean.LabelListBeanXXXXXX bean) {
                // Inflated with flow as the parent but not attached, so item_flow's layout params
                // apply while the flow layout adds the view itself; item_flow's root must be a
                // TextView for this cast.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow,
                        flow, false);
                tv.setText(bean.getName());
                // Positions 0, 2, 4 get coner_itrm_flow1 with color flow2, and positions 1, 3 get
                // coner_itrm_flow2 with color flow1.
                if (position%2==1){
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow2);
                    tv.setTextColor(getContext().getResources().getColor(R.color.flow1));
                }else {
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow1);
                    tv.setTextColor(getContext().getResources().getColor(R.color.flow2));
                }
                return tv;
            }
        });

    }
}
