package com.quaririx.guoguoyy.module.check.bloodPressure;

import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;

/**
 * 血压检测开始. Reached after the Bluetooth check of its callers; start opens the measuring screen.
 */
public class BPstartActvity extends XBaseActivity {

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bp_start;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("血压检测");
    }

    @Override
    protected void initData() {

    }

    /**
     * The measuring screen opens the result itself, so this screen closes.
     */
    @OnClick(R.id.start)
    public void onViewClicked() {
        ISkipActivityUtil.startIntent(BPstartActvity.this, BPCheckActviy.class);
        finish();
    }
}
