/*
 * Binds each ZhiShiTwoBean.ListBean to a card: the title goes to a text view, the title icon is
 * loaded with Glide into a rounded image, and the item's label list fills a TagFlowLayout with one
 * inflated text view per label. Each bind installs a new TagAdapter, so a recycled row is redrawn
 * from the current item's labels rather than the previous item's.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.adpter;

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
import com.quaririx.guoguoyy.module.yyUtils.zhishi.bean.ZhiShiTwoBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ZhiShiTwoAdpter extends BaseQuickAdapter<ZhiShiTwoBean.ListBean, BaseViewHolder> {
    public ZhiShiTwoAdpter(int layoutResId, List<ZhiShiTwoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhiShiTwoBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle());

        // trim() acts on the joined string, so only trailing whitespace of the icon path is
        // dropped. A null icon path gives an empty URL. The image is decoded at a
        // fixed 500x300 and centre-cropped before the 10dp corners are rounded, so the corners
        // apply to the cropped image.
        Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getTitleIconUrl()).trim()).
                override(500,300).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(),10))).
                into((ImageView) helper.getView(R.id.img));

        // The flow layout and inflater are final so the anonymous TagAdapter below can capture
        // them.
        final TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flow);
        final LayoutInflater mInflater =  LayoutInflater.from(getContext());
        flowLayout.setAdapter(new TagAdapter<ZhiShiTwoBean.ListBean.LabelListBean>(item.getLabelList()) {
            @Override
            public View getView(FlowLayout parent, int position, ZhiShiTwoBean.ListBean.LabelListBean labelListBean) {
                // Inflating against the flow layout with attachToRoot false gives item_flow layout
                // params suited to that parent, while the returned view stays unattached for the
                // flow layout to add itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow, flowLayout,false);
                tv.setText(labelListBean.getName());
                System.out.println(labelListBean.getName()+"GGGGGG");
                // Backgrounds alternate by position: tags at positions 0, 2 and 4 get
                // coner_itrm_flow1, and those at 1, 3 and 5 get coner_itrm_flow2.
                if (position % 2 == 1){
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow2);
                }else {
                    tv.setBackgroundResource(R.drawable.coner_itrm_flow1);
                }
                return tv;
            }
        });
    }
}
