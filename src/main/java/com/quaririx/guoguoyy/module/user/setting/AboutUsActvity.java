/*
 * Static screen that only sets its layout, back handling, bar style and title, and makes no
 * requests.
 */
package com.quaririx.guoguoyy.module.user.setting;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;

public class AboutUsActvity extends XBaseActivity {
    @Override
    protected XBasePresenter createPresenter() {
        // No presenter is created, and initData stays empty.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_about_me;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("关于我们");
    }

    @Override
    protected void initData() {

    }
}
