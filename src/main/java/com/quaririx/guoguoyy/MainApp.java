package com.quaririx.guoguoyy;

import android.app.Application;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.util.XUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application. onCreate prepares what the rest of the app reads statically: XUtil (and through
 * it ISpUtil) and the backend's base URL, which is the string resource base_url.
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
    }
}
