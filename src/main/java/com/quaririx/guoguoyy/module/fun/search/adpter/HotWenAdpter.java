/*
 * Binds each hot wiki entry from HotBean into a recycled list row. Each row gets the title text, a
 * rounded cover image fetched with Glide, and up to three label tags in a TagFlowLayout.
 * BaseQuickAdapter calls convert for each row it binds. Each call builds a fresh TagAdapter over
 * that entry's labels, so the tags always follow the item currently bound rather than one shown
 * earlier in the same row.
 */
package com.quaririx.guoguoyy.module.fun.search.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.search.bean.HotBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotWenAdpter extends BaseQuickAdapter<HotBean.WikiBaseVosBean, BaseViewHolder> {

    public HotWenAdpter(int layoutResId, List<HotBean.WikiBaseVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.WikiBaseVosBean item) {
        helper.setText(R.id.title, item.getTitle());
        // The image name is appended to the backend's pic path and the whole URL is trimmed. The image
        // is decoded at 500x300, centre-cropped, then given 10dp rounded corners.
        Glide.with(getContext())
                .load(MyUtils.forMartImgUrl(item.getTitleIconUrl()).trim())
                .override(500, 300)
                .transform((new CenterCrop()), new RoundedCorners(ScreenUtil.dp2px(getContext(), 10)))
                .into((ImageView) helper.getView(R.id.img));

        TagFlowLayout flowLayout = helper.getView(R.id.flow);

        List<HotBean.WikiBaseVosBean.LabelListBean> list;
        // More than two labels means three or more, so subList(0, 3) keeps the first three. For
        // example, five labels show labels 0 to 2, while zero, one or two labels are used whole.
        // The sublist is a view backed by the item's own list.
        if (item.getLabelList().size() > 2) {
            list = item.getLabelList().subList(0, 3);
        }else{
            list = item.getLabelList();
        }

        LayoutInflater mInflater =  LayoutInflater.from(getContext());
        flowLayout.setAdapter(new TagAdapter<HotBean.WikiBaseVosBean.LabelListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, HotBean.WikiBaseVosBean.LabelListBean labelListBean) {
                // Inflating with attachToRoot false lets the flow layout add the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow, flowLayout, false);
                tv.setText( labelListBean.getName());
                // Styles alternate by position. Odd positions get the second drawable with colour
                // flow1, and even positions get the first drawable with colour flow2, so positions
                // 0, 1 and 2 come out first, second, first.
                if(position % 2 == 1){
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow2);
                    tv.setTextColor(getContext().getResources().getColor(R.color.flow1));
                }else{
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow1);
                    tv.setTextColor(getContext().getResources().getColor(R.color.flow2));
                }
                return tv;
            }
        });
    }
}
