/*
 * Renders search results as a multi-type list. It picks a row layout from each result's main type,
 * then fills that layout in convert. The delegate set in the constructor maps main types to view
 * types, and the layouts registered right after it must cover every view type the delegate can
 * return. Food-type and DO results share the food layout, and articles use the article layout. Any
 * other main type gets a blank row that convert leaves untouched.
 */
package com.quaririx.guoguoyy.module.fun.search.adpter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.fun.search.bean.SeachMultiEntity;
import com.quaririx.guoguoyy.module.fun.search.bean.SearchBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SeachAdpter extends BaseDelegateMultiAdapter<SeachMultiEntity, BaseViewHolder> {

    public SeachAdpter(List<SeachMultiEntity> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<SeachMultiEntity>() {
            @Override
            public int getItemType(List<? extends SeachMultiEntity> data, int position) {
                // DO results return the EAT view type, so they are bound by the EAT branch of
                // convert. Any unlisted main type returns 0.
                switch (data.get(position).getListBean().getMainType()) {
                    case SeachMultiEntity.EAT:
                        return SeachMultiEntity.EAT;
                    case SeachMultiEntity.ARTICLE:
                        return SeachMultiEntity.ARTICLE;
                    case SeachMultiEntity.DO:
                        return SeachMultiEntity.EAT;
                    default:
                        return 0;
                }
            }
        });

        // Every value getItemType can return needs a layout here; 0 maps to the placeholder
        // layout.
        getMultiTypeDelegate()
                .addItemType(SeachMultiEntity.EAT, R.layout.item_seacher_eat)
                .addItemType(SeachMultiEntity.ARTICLE, R.layout.item_home_todaywiki)
                .addItemType(0, R.layout.item_null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeachMultiEntity item) {
        SearchBean.PaginationBean.ListBean bean = item.getListBean();

        // View type 0 has no case, so placeholder rows receive no data.
        switch (helper.getItemViewType()) {
            case SeachMultiEntity.EAT:
                helper.setText(R.id.title, bean.getTitle());
                // The food image is a trimmed URL decoded at 300x300, centre-cropped and given 5dp
                // corners, which is smaller and less rounded than the article image.
                Glide.with(getContext())
                        .load(MyUtils.forMartImgUrl(bean.getTitleIconUrl()).trim())
                        .override(300, 300)
                        .transform((new CenterCrop()), new RoundedCorners(ScreenUtil.dp2px(getContext(), 5)))
                        .into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.guide_title, bean.getGuidTitle());
                LinearLayout linLay = helper.itemView.findViewById(R.id.lin);
                // Rows are recycled, so children added for an earlier item must be removed before
                // this item's wiki entries are appended. Otherwise the entries would pile up
                // across bindings.
                linLay.removeAllViews();
                // Each wiki entry adds two views to the row: either a status icon and a label, or
                // a badge and a label.
                for (int i = 0; i < bean.getWikiBaseList().size(); i++) {
                    SearchBean.PaginationBean.ListBean.WikiBaseListBean listBean = bean.getWikiBaseList().get(i);

                    // A null mate description selects the icon-and-label form; any non-null value
                    // selects the badge form.
                    if (listBean.getMateDesc() == null){

                        ImageView ximg = new ImageView(getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(getContext(), 14), ScreenUtil.dp2px(getContext(), 14));
                        lp.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                        ximg.setLayoutParams(lp);
                        TextView xtx = new TextView(getContext());
                        xtx.setText(listBean.getTitleKey());
                        xtx.setTextSize(11);
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        xtx.setLayoutParams(lp2);
                        // doFlag values 1, 2 and 3 pick the ok, warn and ban images with green,
                        // yellow and red text. Any other value leaves the 14dp icon without a
                        // background and the text in its default colour.
                        if (listBean.getDoFlag() == 1) {
                            ximg.setBackgroundResource(R.mipmap.ok);
                            xtx.setTextColor(getContext().getResources().getColor(R.color.text_green));
                        } else if (listBean.getDoFlag() == 2) {
                            ximg.setBackgroundResource(R.mipmap.warn);
                            xtx.setTextColor(getContext().getResources().getColor(R.color.text_yellow));
                        } else if (listBean.getDoFlag() == 3) {
                            ximg.setBackgroundResource(R.mipmap.ban);
                            xtx.setTextColor(getContext().getResources().getColor(R.color.text_red));
                        }
                        linLay.addView(ximg);
                        linLay.addView(xtx);
                    }else{
                        TextView xtx = new TextView(getContext());
                        // The badge is fixed at 14dp tall, the same height as the status icon,
                        // with a 10dp left margin and 5dp side padding. Its text is the mate
                        // description with a fixed suffix appended.
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(getContext(), 14));
                        lp2.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                        xtx.setLayoutParams(lp2);
                        xtx.setText(listBean.getMateDesc()+"月+");
                        xtx.setPadding(ScreenUtil.dp2px(getContext(), 5), 0, ScreenUtil.dp2px(getContext(), 5),0);
                        xtx.setBackgroundResource(R.drawable.baobao_corner);
                        xtx.setTextColor(getContext().getResources().getColor(R.color.white));
                        xtx.setTextSize(9);
                        xtx.setGravity(Gravity.CENTER);
                        TextView xtx1 = new TextView(getContext());
                        xtx1.setText(listBean.getTitleKey());
                        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp1.leftMargin = ScreenUtil.dp2px(getContext(), 2);
                        xtx1.setLayoutParams(lp1);
                        xtx1.setText(listBean.getTitleKey());
                        xtx1.setTextColor(getContext().getResources().getColor(R.color.bao));
                        xtx1.setTextSize(11);
                        linLay.addView(xtx);
                        linLay.addView(xtx1);
                    }
                }
                break;
            case SeachMultiEntity.ARTICLE:
                helper.setText(R.id.title, bean.getTitle());
                // This uses the same 500x300 decode, centre crop and 10dp corners as the hot list
                // rows.
                Glide.with(getContext())
                        .load(MyUtils.forMartImgUrl(bean.getTitleIconUrl()))
                        .override(500, 300)
                        .transform((new CenterCrop()), new RoundedCorners(ScreenUtil.dp2px(getContext(), 10)))
                        .into((ImageView) helper.getView(R.id.img));

                TagFlowLayout flowLayout = helper.getView(R.id.flow);

                List<SearchBean.PaginationBean.ListBean.LabelListBean> list;
                // As in HotWenAdpter, labels are capped at the first three, and two or fewer are
                // used whole.
                if (bean.getLabelList().size() > 2) {
                    list = bean.getLabelList().subList(0, 3);
                }else{
                    list = bean.getLabelList();
                }

                LayoutInflater mInflater =  LayoutInflater.from(getContext());
                flowLayout.setAdapter(new TagAdapter<SearchBean.PaginationBean.ListBean.LabelListBean>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchBean.PaginationBean.ListBean.LabelListBean labelListBean) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_flow, flowLayout, false);
                        tv.setText( labelListBean.getName());
                        // Backgrounds alternate by position, but no text colour is set here, so
                        // the tags keep whatever item_flow defines.
                        if(position % 2 == 1){
                            tv.setBackgroundResource(R.drawable.coner_itrm_flow2);
                        }else{
                            tv.setBackgroundResource(R.drawable.coner_itrm_flow1);
                        }
                        return tv;
                    }
                });
                break;
        }
    }
}
