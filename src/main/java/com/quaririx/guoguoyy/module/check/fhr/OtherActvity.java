/*
 * Shows a static screen of other fetal heart positions, opened from the more link on the guide's
 * third page.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;

public class OtherActvity extends XBaseActivity {
    @Override
    protected XBasePresenter createPresenter() {
        // No presenter; the layout carries all the content.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_fhr_other;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("其它胎心位置");
    }

    @Override
    protected void initData() {

    }
}
