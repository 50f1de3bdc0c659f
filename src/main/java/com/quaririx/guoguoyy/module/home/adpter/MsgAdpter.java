/*
 * Recycler adapter for the home screen's message cards, mapping each item's relateType to one of
 * five row layouts. The type delegate makes that choice, and convert fills in the title and, for
 * some types, a button label, a time and images loaded with Glide.
 */
package com.quaririx.guoguoyy.module.home.adpter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.home.bean.HomeMsgBean;
import com.quaririx.guoguoyy.module.home.bean.MsgMultiEntity;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

public class MsgAdpter extends BaseDelegateMultiAdapter<MsgMultiEntity, BaseViewHolder> {
    public MsgAdpter(List<MsgMultiEntity> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MsgMultiEntity>() {
            @Override
            public int getItemType(List<? extends MsgMultiEntity> data, int position) {
                // relateType 6 or 7 gives type 4, 3 gives 3, 2 gives 2, 8 or 9 gives 1, and 1, 4,
                // 5, 10 or any other value falls through to type 0.
                switch (data.get(position).getListBean().getRelateType()){
                    case 6:
                    case 7:
                        return 4;
                    case 3:
                        return 3;
                    case 2:
                        return 2;
                    case 8:
                    case 9:
                        return 1;
                    case 1:
                    case 4:
                    case 5:
                    case 10:
                        return 0;
                }
             return 0;
            }
        });
        // Type 0 uses the item_null layout, so unmatched relate types still produce a row but
        // convert writes nothing into it.
        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_home_msg_1)
                .addItemType(2, R.layout.item_home_msg_2)
                .addItemType(3, R.layout.item_home_msg_3)
                .addItemType(4, R.layout.item_home_msg_4)
                .addItemType(0, R.layout.item_null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgMultiEntity bean) {

        HomeMsgBean.CardPaginationBean.ListBean item = bean.getListBean();
        // The title is bound only for non-zero types; types 6 and 7 show the item's title field,
        // while all others show its content field.
        if(helper.getItemViewType() !=0){
            if(item.getRelateType()==6 || item.getRelateType()==7){
                helper.setText(R.id.title,item.getTitle());
            }else{
                helper.setText(R.id.title,item.getContent());
            }
        }
        switch (helper.getItemViewType()){
            case 1:
                // Type 1 covers relateType 8 and 9, and the button label is the only difference
                // between them.
                if(item.getRelateType() ==8){
                    helper.setText(R.id.go,"立即创建");
                }else{
                    helper.setText(R.id.go,"查看权益");
                }
                break;
            // Type 2 rows need nothing beyond the title already set above.
            case 2:

                break;
            case 3:
                helper
                        .setText(R.id.time,item.getCreateTime());
                // The logo is decoded at 200 by 200 pixels, center-cropped, then given corners of
                // 10 dp converted to pixels for the current screen density.
                Glide.with(getContext())
                        .load(MyUtils.forMartImgUrl(item.getLogoPic()))
                        .override(200, 200)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(),10)))
                        .into((ImageView) helper.getView(R.id.check_img));
                break;
            case 4:
                helper
                        .setText(R.id.time,item.getCreateTime());
                // Type 4 loads two images: the photo at 150 by 150 pixels with 36 dp corners, then
                // the logo with the same settings as type 3.
                Glide.with(getContext())
                        .load(MyUtils.forMartImgUrl(item.getPhotoPic()))
                        .override(150, 150)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(),36)))
                        .into((ImageView) helper.getView(R.id.head));
                Glide.with(getContext())
                        .load(MyUtils.forMartImgUrl(item.getLogoPic()))
                        .override(200, 200)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(),10)))
                        .into((ImageView) helper.getView(R.id.check_img));

                break;
        }
    }
}
