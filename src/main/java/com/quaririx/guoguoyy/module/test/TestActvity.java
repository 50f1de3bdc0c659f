/*
 * Displays layout_test under a fixed title with no presenter, because createPresenter returns
 * null, and initData does nothing, so the screen never loads data.
 */
package com.quaririx.guoguoyy.module.test;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;

public class TestActvity extends XBaseActivity {
    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_test;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("随便测测");
    }

    @Override
    protected void initData() {

    }
}
