/*
 * Hosts a WebView that loads the "url" extra with JavaScript and DOM storage turned on. initView
 * reads both extras and wires the clients, initData loads the stored url, and onDestroy releases
 * the WebView. Back presses step through the page's history before the screen closes.
 */
package com.quaririx.guoguoyy.module.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.module.web.client.WebViewClient;

/**
 * Shows the page of the "url" extra. The title bar shows the "title" extra, or the page's own
 * title when none is given.
 */
public class Html5Activity extends XBaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Set from the intent in initView and read in initData. It stays null when the extra is
     * absent, and then nothing is loaded.
     */
    private String url;

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_web_html5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // The back arrow goes through onBackPressed, so it also steps back in the page history
        // instead of always closing.
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarIsLight(true);
        url = getIntent().getStringExtra("url");
        // This is final so the anonymous chrome client can read it later. A null or empty value
        // lets the page title take over.
        final String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This is the module's own WebViewClient class, not the one in android.webkit.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // This tests the captured extra, not the current bar text, so a given title is
                // never replaced. For example, with a null title extra and a page title of "Help",
                // the bar shows "Help".
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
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
        // The null check covers a view that was never bound. destroy frees the WebView's internal
        // resources.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
