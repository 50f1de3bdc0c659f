/*
 * Static screen that shows the actvity_baohe layout under the title 如何成为会员, with a back button and
 * a light status bar; it loads no data and has no presenter.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;

public class BaoHeActvity extends XBaseActivity {
    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_baohe;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("如何成为会员");
    }

    @Override
    protected void initData() {
    }
}
