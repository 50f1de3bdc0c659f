package com.quaririx.guoguoyy;

import android.app.Application;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.util.XUtil;

/**
 * The application. onCreate prepares what the rest of the app reads statically: XUtil (and through
 * it ISpUtil) and the backend's base URL, which is the string resource base_url.
 */
public class MainApp extends Application {
    private static MainApp instance;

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
