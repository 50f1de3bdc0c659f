package com.quaririx.guoguoyy;

import android.app.Application;
import android.util.Log;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.util.XUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yolanda.health.qnblesdk.out.QNBleApi;

/**
 * The application. onCreate prepares what the rest of the app reads statically: XUtil (and through
 * it ISpUtil) and the backend's base URL, which is the string resource base_url. It also starts the
 * scale SDK, which WGstartActvity uses.
 */
public class MainApp extends Application {
    private static MainApp instance;

    static {
        // SmartRefreshLayout shows no header or footer unless given one, and without a header neither a pull nor
        // autoRefresh() reloads: every list of the app gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XUtil.init(this);
        XBaseRetrofitConfig.setBaseUrl(getString(R.string.base_url));
        initScaleSdk();
    }

    /**
     * The scale SDK's licence check runs here: the vendor's appId and licence file are not part of
     * this build, so the check fails and the SDK refuses to scan with its own status. initSdk also
     * registers the SDK's connection receiver, which its connection listener needs.
     */
    public void initScaleSdk() {
        QNBleApi.getInstance(this).initSdk("", "file:///android_asset/qn_licence.qn",
                (code, msg) -> Log.d("MainApp", "scale SDK init: " + code + " " + msg));
    }
}
