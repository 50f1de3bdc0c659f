package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.UserFamilyBean;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

/**
 * Member grid of a family. FamilyManageActivity appends an empty ItemListEntity after the
 * members; that entry has no userNo and is drawn as the "add member" cell (img_add only).
 */
public class FamilyManageAdapter extends BaseQuickAdapter<UserFamilyBean.ItemListEntity, BaseViewHolder> {

    public FamilyManageAdapter(int layoutResId, List<UserFamilyBean.ItemListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFamilyBean.ItemListEntity item) {
        // Every branch sets the visibility of all four views, so a recycled cell shows no part of
        // the other kind.
        if (TextUtils.isEmpty(item.getUserNo())) {
            helper.setVisible(R.id.img_add, true)
                    .setGone(R.id.head, true)
                    .setGone(R.id.name, true)
                    .setGone(R.id.nick_name, true);
            return;
        }
        helper.setGone(R.id.img_add, true)
                .setVisible(R.id.head, true)
                .setVisible(R.id.name, true)
                .setVisible(R.id.nick_name, true)
                .setText(R.id.name, item.getUserCallName())
                .setText(R.id.nick_name, item.getUserNickName());

        // The avatar is cropped to a circle-like square with rounded corners; icon_head is shown
        // when there is no picture or loading fails.
        Glide.with(getContext())
                .load(MyUtils.forMartImgUrl(item.getUserPhotoUrl()))
                .override(150, 150)
                .error(R.mipmap.icon_head)
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(getContext(), 25)))
                .into((ImageView) helper.getView(R.id.head));
    }
}
