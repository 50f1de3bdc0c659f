/*
 * Binds EatHomeBean child entries into a cell showing the entry's name and an icon loaded with
 * Glide.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.yyUtils.canEat.bean.EatHomeBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

public class EatHomeAdapter extends BaseQuickAdapter<EatHomeBean.LabelListEntity.ChildListEntity, BaseViewHolder> {


    public EatHomeAdapter(int layoutResId, @Nullable List<EatHomeBean.LabelListEntity.ChildListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EatHomeBean.LabelListEntity.ChildListEntity item) {
        helper.setText(R.id.title, item.getName());
        // The URL passes through MyUtils.forMartImgUrl, the image is center-cropped and given 1dp
        // rounded corners, and a failed load shows icon_default. Here the URL is not trimmed and
        // no target size or disk-cache policy is set.
        Glide.with(getContext()).load(MyUtils.forMartImgUrl(item.getIconUrl())).transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(), 1))).error(R.mipmap.icon_default).into((ImageView) helper.getView(R.id.img));
    }
}
