/*
 * initView reads the extras and fills in url and articleId from each other, then turns on
 * JavaScript and DOM storage. initData loads the resulting url. The share dialog sends to WeChat,
 * posts to the family feed through WebPresenter, or copies to the clipboard. WeChat sharing first
 * loads a logo bitmap through Glide and shares once that load ends. The feed result comes back
 * through showShareSuccess or showShareFailed. url, title, picUrl and articleId are set only in
 * initView, and every later step reads them as they were then.
 */
package com.quaririx.guoguoyy.module.web;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.tab.friends_tab.bean.AddNewFriendsReq;
import com.quaririx.guoguoyy.module.web.WebShare.IWebView;
import com.quaririx.guoguoyy.module.web.WebShare.WebPresenter;
import com.quaririx.guoguoyy.module.web.client.WebViewClient;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.WxShareUtils;
import com.quaririx.guoguoyy.view.CusDialog;

/**
 * Web container. Shows the "url" extra with the "title" extra in the title bar. When only an
 * article "id" is given (put as a String or as an int), the article page of that id is shown.
 * With "shareState" true the share icon shows; an article can then be shared to WeChat, to the
 * family feed (type 3, with "picUrl" as its picture) or copied as a link.
 */
public class AgentActvity extends XBaseActivity<WebPresenter> implements IWebView {

    @BindView(R.id.web_view)
    WebView webView;

    private String url;
    private String title;
    private String picUrl;
    private String articleId;
    /**
     * Kept so that a dialog still open is cancelled before a new one is built on the next tap.
     */
    private CusDialog shareDialog;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_web_agent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarIsLight(true);
        Bundle extras = getIntent().getExtras();
        // Started with no extras, the screen still opens, with an empty title and no page loaded,
        // since url stays null.
        if (extras == null) {
            extras = new Bundle();
        }
        title = extras.getString("title");
        picUrl = extras.getString("picUrl");
        url = extras.getString("url");
        // SearchActvity puts "id" as a String at one site and as an int at another.
        Object id = extras.get("id");
        if (id != null) {
            // String.valueOf turns an int id such as 12 into "12", so both forms end up as the
            // same text.
            articleId = String.valueOf(id);
        }
        // An explicit url wins: the article address is built only when no url was passed.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(articleId)) {
            url = XBaseRetrofitConfig.getBaseUrl() + "wxh5/getUrlContent.html?id=" + articleId;
        }
        // An article page carries its id in the query, e.g. "...getUrlContent.html?id=12".
        if (TextUtils.isEmpty(articleId) && !TextUtils.isEmpty(url)) {
            // getQueryParameter gives null when the url has no id. articleId then stays empty, and
            // feed sharing later does nothing.
            articleId = Uri.parse(url).getQueryParameter("id");
        }
        // setTitle gets an empty string rather than null when no title was passed.
        setTitle(title == null ? "" : title);
        if (extras.getBoolean("shareState", false)) {
            showShareIcon();
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // With no url the WebView stays blank and no message is shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed here so the page stops running once the screen goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        ShowShareDialog();
    }

    private void ShowShareDialog() {
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share_1 and share_2 pass 1 and 2 as the share type to WxShareUtils. share_4
                // copies the url field, which is the starting address, not any page the user has
                // navigated to since.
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
        // A user for whom isMom is false gets dialog_share only if isHasPremission(4) holds. A mom
        // gets it only if isHasFam holds. Every other case gets dialog_share_1; for example, a mom
        // without a family sees dialog_share_1.
        int layout = !MyUtils.isMom() ? (MyUtils.isHasPremission(4) ? R.layout.dialog_share : R.layout.dialog_share_1) : MyUtils.isHasFam() ? R.layout.dialog_share : R.layout.dialog_share_1;
        shareDialog.setLayoutId(layout).setOnClickListener(R.id.share_1, click)
                .setOnClickListener(R.id.share_2, click)
                .setOnClickListener(R.id.share_3, click)
                .setOnClickListener(R.id.share_4, click)
                .setOnClickListener(R.id.close, click)
                .show(true);
    }

    /**
     * Posts the article to the family feed as type 3, the type the feed opens back in this screen.
     */
    private void setShareFF() {
        // Without an article id there is nothing for the feed item to point at, so the tap does
        // nothing and shows no message.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        AddNewFriendsReq req = new AddNewFriendsReq();
        // title and picUrl may be null if the extras lacked them, and they are sent as they are.
        req.setContent(title);
        req.setDynamicPic(picUrl);
        req.setItemId(articleId);
        req.setType(3);
        // The post goes to the feed of the mom stored under mom_user_no, whichever user is
        // sharing.
        req.setUserNo(ISpUtil.getString("mom_user_no"));
        presenter.shareFamilyFriends(req);
    }

    private void shareToWx(final int shareType) {
        // Glide delivers the bitmap asynchronously, so the share starts only after the logo load
        // ends, either in onResourceReady or in onLoadFailed.
        Glide.with(this).
                asBitmap().load(R.mipmap.wx_share_logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WxShareUtils.shareWeb(AgentActvity.this, "YOUR_WX_APP_ID", url, title, "", resource, shareType);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // If the logo fails to load, the page is still shared, with null in place of the
                // bitmap.
                WxShareUtils.shareWeb(AgentActvity.this, "YOUR_WX_APP_ID", url, title, "", null, shareType);
            }
        });
    }

    @Override
    public void showShareSuccess(Object o) {
        // The presenter's result object is not read; only the fixed text is shown.
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void showShareFailed(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
