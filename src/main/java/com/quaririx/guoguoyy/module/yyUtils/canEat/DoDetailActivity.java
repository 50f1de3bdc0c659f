/*
 * Shows the detail of one item, loaded by the id from the launching intent, and offers ways to
 * share it. initData asks the presenter for the detail. showIDetailSuccess then fills the title,
 * guide text, image and a non-scrolling list, and stores the bean and the share page URL that the
 * share actions read later. Tapping img1 opens a share dialog whose buttons send to WeChat, post
 * to family friends through the presenter, or copy the share URL. The share actions depend on
 * showIDetailSuccess having run, since pjBean and url are set only there.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.yyUtils.canEat.adapter.DoDtlAdpter;
import com.quaririx.guoguoyy.module.yyUtils.canEat.ivew.IDodetailView;
import com.quaririx.guoguoyy.module.yyUtils.canEat.presenter.DoDetailPresenter;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean.PjBean;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;

public class DoDetailActivity extends XBaseActivity<DoDetailPresenter> implements IDodetailView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desp)
    TextView desp;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recy)
    RecyclerView recy;
    private DoDtlAdpter adpter;
    private CusDialog shareDialog;
    /**
     * The share page URL, built in showIDetailSuccess and null until the detail has loaded. It is
     * copied or sent by the share actions.
     */
    private String url;
    private String imgUrl;
    /**
     * The loaded detail, which setShareFF reads to build the friends share request.
     */
    private PjBean pjBean;

    @Override
    protected DoDetailPresenter createPresenter() {
        return new DoDetailPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_eat_dtl;
    }

    @Override
    protected void initView() {
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarIsLight(true);
        setTitle(getIntent().getStringExtra("title"));
        // This layout manager reports that it cannot scroll vertically, so the list never scrolls
        // on its own.
        recy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The id extra is passed as a string, and the result arrives in showIDetailSuccess or
        // showIDetailFailed.
        presenter.loadWikiDtl(getIntent().getStringExtra("id"));
    }

    private void isShowShare() {
        // The share icon appears unless the caller passes shareState false, because a missing
        // extra defaults to true.
        if (getIntent().getBooleanExtra("shareState", true)) {
            showShareIcon();
        }

    }

    @Override
    public void showIDetailSuccess(PjBean bean) {
        isShowShare();
        pjBean = bean;
        title.setText(bean.getTitle());
        // An empty or null guide title hides the description view. shareToWx still reads the
        // view's text, which then stays whatever the layout gave it.
        if (TextUtils.isEmpty(bean.getGuidTitle())) {
            desp.setVisibility(View.GONE);
        } else {
            desp.setText(bean.getGuidTitle());
        }
        // The icon URL is passed through MyUtils.forMartImgUrl first, and the image is scaled to
        // fit within 500 by 500 pixels.
        Glide.with(this).load(MyUtils.forMartImgUrl(bean.getGuidIconUrl())).
                override(500, 500).fitCenter().into(img);
        imgUrl = bean.getGuidIconUrl();
        // The adapter receives the wiki list and the maintype extra, which defaults to 10 when
        // absent.
        adpter = new DoDtlAdpter(R.layout.item_eat_dtl, bean.getWikiBaseList(), getIntent().getIntExtra("maintype", 10));
        recy.setAdapter(adpter);

        // The base URL is prefixed with no separator. For example, a base of B/ and id 7 yields
        // B/wxh5/utils/#/shareH5/canEat?id=7.
        url = XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/shareH5/canEat?id=" + getIntent().getStringExtra("id");
    }

    @Override
    public void showIDetailFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showShareSuccess(Object bean) {
        // Shows a fixed confirmation toast and ignores the returned object.
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void showShareFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @OnClick(R.id.img1)
    public void onViewClicked() {
        ShowShareDialog();
    }

    private void ShowShareDialog() {
        // Any earlier dialog is cancelled before a new one replaces it, so repeated taps do not
        // stack dialogs.
        if (shareDialog != null) {
            shareDialog.cancel();
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share_1 and share_2 pass share types 1 and 2 to WxShareUtils. share_3 posts to
                // family friends, and share_4 copies the share URL to the clipboard.
                switch (view.getId()) {
                    case R.id.share_1:
                        shareToWx(1);
                        break;
                    case R.id.share_2:
                        shareToWx(2);
                        break;
                    case R.id.share_3:
                        setShareFF();
                        break;
                    case R.id.share_4:
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtil.showToast("已复制到剪切板");
                        break;
                }
            }
        };
        shareDialog = new CusDialog(this);
        // Non-mom users get dialog_share only when they have permission 4. Mom users get it only
        // when MyUtils.isHasFam is true. Everyone else gets dialog_share_1. Listeners are then
        // attached by id to whichever layout was chosen.
        int layout = !MyUtils.isMom() ? (MyUtils.isHasPremission(4) ? R.layout.dialog_share : R.layout.dialog_share_1) : MyUtils.isHasFam() ? R.layout.dialog_share : R.layout.dialog_share_1;
        shareDialog.setLayoutId(layout).setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click)
                .show(true);
    }

    /**
     * Builds a type 5 friends-share request from the loaded detail. The item id is turned into a
     * string, and the user number comes from the mom_user_no preference. The presenter answers
     * through showShareSuccess or showShareFailed.
     */
    private void setShareFF() {
        AddNewFriendsReq req = new AddNewFriendsReq();
        req.setContent(pjBean.getTitle());
        req.setDynamicPic(pjBean.getGuidIconUrl());
        req.setItemId("" + pjBean.getId());
        req.setType(5);
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        req.setWikiBaseList(pjBean.getWikiBaseList());
        presenter.shareFamilyFriends(req);
    }

    /**
     * Loads the share logo as a bitmap first, then shares the page with the current title and
     * description text. If the logo fails to load, the share still goes out with a null thumbnail.
     * shareType is final so the anonymous target can read it.
     */
    private void shareToWx(final int shareType) {
        Glide.with(this).
                asBitmap().load(R.mipmap.wx_share_logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(DoDetailActivity.this, "YOUR_WX_APP_ID", url, title.getText().toString(),
                        desp.getText().toString(), resource, shareType);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(DoDetailActivity.this, "YOUR_WX_APP_ID", url,
                        title.getText().toString(), desp.getText().toString(), null, shareType);
            }

        });
    }


}
