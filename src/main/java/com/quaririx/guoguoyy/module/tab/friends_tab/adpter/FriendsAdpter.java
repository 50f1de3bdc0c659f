/*
 * Binds family feed entries to RecyclerView rows through a multi-type delegate adapter. The
 * constructor installs a delegate that maps each entry's bean type to a view type, and registers
 * one layout per view type. convert then fills the row. For every view type except 100 it first
 * binds the shared avatar, names, counts, time, likes and delete button, then the per-type picture
 * or tag strip. Holders are recycled, so several steps reset what an earlier binding of the same
 * holder may have left behind.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.adpter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FdListBean;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.FriendsMultiEntity;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.List;

public class FriendsAdpter extends BaseDelegateMultiAdapter<FriendsMultiEntity, BaseViewHolder> {

    public FriendsAdpter(List<FriendsMultiEntity> data) {
        super(data);

        // The delegate reads only bean.getType(). Its result selects both the layout registered
        // below and the branch taken in convert, so the two tables must stay in step. Bean types
        // 2, 3, 4, 6 and 7 all become view type 3, while 1, 5 and 100 keep their own numbers.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<FriendsMultiEntity>() {
            @Override
            public int getItemType(List<? extends FriendsMultiEntity> data, int position) {
                // An unknown bean type falls through to 0 and the item_null layout. This includes
                // the int default 0 of a type that was never set. A null bean would throw here.
                switch (data.get(position).getBean().getType()) {
                    case FriendsMultiEntity.ARTICLE:
                        return 3;
                    case FriendsMultiEntity.CHECK:
                        return 1;
                    case FriendsMultiEntity.CHECK_MSG:
                        return 3;
                    case FriendsMultiEntity.EAT:
                        return 5;
                    case FriendsMultiEntity.MONTH_REPORT:
                        return 3;
                    case FriendsMultiEntity.NOMAL:
                        return 3;
                    // Bean type 7 has no named constant in FriendsMultiEntity but maps to 3 like
                    // the others; convert gives it its own picture.
                    case 7:
                        return 3;
                    case FriendsMultiEntity.WEEK:
                        return 100;
                }
                return 0;
            }
        });
        // View types 1 and 3 share item_friends and differ only in which image convert loads into
        // R.id.img. Every value the delegate can return has a layout here.
        getMultiTypeDelegate().addItemType(5, R.layout.item_friends_eat)
                .addItemType(3, R.layout.item_friends)
                .addItemType(1, R.layout.item_friends)
                .addItemType(100, R.layout.item_friends_week)
                .addItemType(0, R.layout.item_null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendsMultiEntity bean) {
        FdListBean.FamilyDynamicVoListBean item = bean.getBean();

        // View type 100 uses the week layout and receives only the week label. Every other type,
        // including 0, gets the common header, likes and delete button.
        if (helper.getItemViewType() != 100) {
            RequestManager requestManager = Glide.with(getContext());
            // The avatar URL passes through MyUtils.forMartImgUrl before loading. override(100,
            // 100) asks Glide for a 100x100 decode, and icon_head is shown if the load fails.
            RequestBuilder<Drawable> load = requestManager.load(MyUtils.forMartImgUrl(item.getPhotoUrl()));
            RequestOptions override = new RequestOptions()
                    .override(100, 100)
                    .error(R.mipmap.icon_head);

            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped square. The 18 dp radius is converted to pixels for the current screen.
            load.apply(override).transform(
                    new CenterCrop(),
                    new RoundedCorners(ScreenUtil.dp2px(getContext(), 18))
            ).into((ImageView) helper.getView(R.id.head));

            // Counts are concatenated onto an empty string so setText receives a CharSequence, not
            // an int that the int overload would take as a resource id. For example, likeNum 12
            // shows as "12".
            helper.setText(R.id.name, item.getCallName())
                    .setText(R.id.fam, item.getNickName())
                    .setText(R.id.title, item.getContent())
                    .setText(R.id.zan_num, "" + item.getLikeNum())
                    .setText(R.id.pl_num, "" + item.getCommentNum())
                    .setText(R.id.time, item.getRecordTime().substring(11, 16));


            // getDynamicLikes never returns null, so an absent list and an empty one both hide the
            // likes row.
            if (item.getDynamicLikes().size() == 0) {
                helper.setGone(R.id.zan_lay, true);
            } else {
                helper.setVisible(R.id.zan_lay, true);
                StringBuffer str = new StringBuffer();
                // Each liker's callName is appended with a trailing comma. Likers A and B build
                // "A,B," before the string is passed to MyUtils.delLastOne with ",".
                for (FdListBean.FamilyDynamicVoListBean.DynamicLikesBean bean1 : item.getDynamicLikes()) {
                    str.append(bean1.getCallName() + ",");
                }
                helper.setText(R.id.zan_str, MyUtils.delLastOne(str.toString(), ","));
            }

            // getDelStatus turns null into an empty string, so this equals call never sees null.
            // Only exactly "1" shows the delete button. Both branches set visibility, so a
            // recycled row does not keep the previous entry's state.
            if (item.getDelStatus().equals("1")) {
                helper.setVisible(R.id.del, true);
            } else {
                helper.setGone(R.id.del, true);
            }
        }

        // This second switch runs for all view types. View type 0 matches no case and keeps only
        // the common fields set above.
        switch (helper.getItemViewType()) {
            case 3:
                // Within view type 3, only bean types 2, 3 and 7 set the img view. Types 4 and 6
                // get the layout's default picture back.
                if (item.getType() == 2) {
                    RequestManager requestManager = Glide.with(getContext());
                    RequestBuilder<Drawable> load = requestManager.load(R.mipmap.iocn_chanjian_dangan);
                    RequestOptions override = new RequestOptions()
                            .override(200, 200);

                    load.apply(override).transform(
                            new CenterCrop(),
                            new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))
                    ).into((ImageView) helper.getView(R.id.img));

                } else if (item.getType() == 3) {
                    RequestManager requestManager = Glide.with(getContext());
                    // Type 3 shows the entry's own dynamicPic URL, passed through the same
                    // forMartImgUrl helper as the avatar.
                    RequestBuilder<Drawable> load = requestManager.load(MyUtils.forMartImgUrl(item.getDynamicPic()));
                    RequestOptions override = new RequestOptions()
                            .override(200, 200);

                    load.apply(override).transform(
                            new CenterCrop(),
                            new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))
                    ).into((ImageView) helper.getView(R.id.img));
                } else if (item.getType() == 7) {
                    RequestManager requestManager = Glide.with(getContext());
                    RequestBuilder<Drawable> load = requestManager.load(R.mipmap.iocn_chanjian_shuoming1);
                    RequestOptions override = new RequestOptions()
                            .override(200, 200);

                    load.apply(override).transform(
                            new CenterCrop(),
                            new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))
                    ).into((ImageView) helper.getView(R.id.img));
                } else {
                    // Clearing first cancels any Glide request still pending for this recycled
                    // ImageView. Such a request could otherwise finish later and overwrite the
                    // default picture set on the next line.
                    Glide.with(getContext()).clear((ImageView) helper.getView(R.id.img));
                    helper.setImageResource(R.id.img, R.mipmap.icon_default);
                }
                break;
            case 5:

                // Eat rows show the entry's dynamicPic with the same 200x200 decode size and 10 dp
                // corners as view type 3.
                RequestManager requestManager = Glide.with(getContext());
                RequestBuilder<Drawable> load = requestManager.load(MyUtils.forMartImgUrl(item.getDynamicPic()));
                RequestOptions override = new RequestOptions()
                        .override(200, 200);

                load.apply(override).transform(
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))
                ).into((ImageView) helper.getView(R.id.img));

                LinearLayout linLay = helper.itemView.findViewById(R.id.lin);
                // The holder is recycled, so views added for a previous entry must be removed
                // before this entry's tags go in. Without this step the strip would grow on every
                // rebind.
                linLay.removeAllViews();
                // getWikiBaseList returns an empty list for null, so an entry with no tags leaves
                // the strip empty. Each tag adds exactly two views.
                for (int i = 0; i < item.getWikiBaseList().size(); i++) {

                    FdListBean.FamilyDynamicVoListBean.WikiBaseListBean bean1 = item.getWikiBaseList().get(i);
                    // A null mateDesc selects the icon-plus-label form; any non-null value selects
                    // the month-badge form.
                    if (bean1.getMateDesc() == null) {
                        ImageView ximg1 = new ImageView(getContext());
                        // The status icon is a 14x14 dp square with a 10 dp left gap from the
                        // previous tag.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(getContext(), 14), ScreenUtil.dp2px(getContext(), 14));
                        lp.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                        ximg1.setLayoutParams(lp);

                        TextView xtx1 = new TextView(getContext());
                        xtx1.setText(bean1.getTitleKey());
                        xtx1.setTextSize(11);
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        xtx1.setLayoutParams(lp2);

                        // doFlag 1, 2 and 3 pick the ok, warn and ban icons with green, yellow and
                        // red text. Any other value leaves the icon with no background and the
                        // text in its default color.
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

                        TextView xtx2 = new TextView(getContext());
                        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(getContext(), 14));
                        lp3.leftMargin = ScreenUtil.dp2px(getContext(), 10);
                        xtx2.setLayoutParams(lp3);

                        // The badge reads the month number followed by 月+, so a mateDesc of 6
                        // shows "6月+". Its height is fixed at 14 dp to match the icon form.
                        xtx2.setText(bean1.getMateDesc() + "月+");
                        xtx2.setPadding(ScreenUtil.dp2px(getContext(), 5), 0, ScreenUtil.dp2px(getContext(), 5), 0);
                        xtx2.setBackgroundResource(R.drawable.baobao_corner);
                        xtx2.setTextColor(getContext().getResources().getColor(R.color.white));
                        xtx2.setTextSize(9);
                        xtx2.setGravity(Gravity.CENTER);


                        // The label after the badge sits 2 dp to its right and uses the bao color
                        // at 11 sp.
                        TextView xtx3 = new TextView(getContext());
                        xtx3.setText(bean1.getTitleKey());
                        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp4.leftMargin = ScreenUtil.dp2px(getContext(), 2);
                        xtx3.setLayoutParams(lp4);

                        xtx3.setText(bean1.getTitleKey());
                        xtx3.setTextColor(getContext().getResources().getColor(R.color.bao));
                        xtx3.setTextSize(11);

                        linLay.addView(xtx2);
                        linLay.addView(xtx3);

                    }

                }
                break;
            case 1:
                // resId stays 0 when measureType is not one of 1 to 5, and that 0 is then passed
                // to Glide as the resource to load.
                int resId = 0;
                // getMeasureType returns an Integer. Switching on it unboxes the value, so a null
                // measureType throws NullPointerException for a view type 1 row.
                switch (item.getMeasureType()) {
                    case 1:
                        resId = R.mipmap.icon_fhr_f;
                        break;
                    case 2:
                        resId = R.mipmap.icon_tp_f;
                        break;
                    case 3:
                        resId = R.mipmap.icon_bp_f;
                        break;
                    case 4:
                        resId = R.mipmap.icon_bs_f;
                        break;
                    case 5:
                        resId = R.mipmap.icon_wg_f;
                        break;
                }
                RequestManager requestManager2 = Glide.with(getContext());
                RequestBuilder<Drawable> load2 = requestManager2.load(resId);
                RequestOptions override2 = new RequestOptions().override(200, 200);
                load2.apply(override2).transform(
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtil.dp2px(getContext(), 10))
                ).into((ImageView) helper.getView(R.id.img));
                break;
            case 100:

                // Week rows take their label from callName, and none of the header fields are set
                // for them.
                helper.setText(R.id.week, item.getCallName());

                break;
        }

    }
}
