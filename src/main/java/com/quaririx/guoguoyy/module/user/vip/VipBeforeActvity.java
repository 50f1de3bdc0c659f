/*
 * When the ok button is tapped, this screen asks for camera permission. If the user grants it, the
 * screen opens ScanQrcodeActivity and closes itself; if not, it shows the app's permission dialog
 * for the camera. It needs no presenter, and VipBeforeActvity_ViewBinding wires its one click
 * handler.
 */
package com.quaririx.guoguoyy.module.user.vip;

import android.Manifest;

import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.MyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class VipBeforeActvity extends XBaseActivity {

    @Override
    protected XBasePresenter createPresenter() {
        // Returns null because no method here uses a presenter.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.acvtity_vip_before;
    }

    @Override
    protected void initView() {
        setBack(null);
        setHeadColor(R.color.trans);
        setBarIsLight(true);
        setTitle("");
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.ok)
    public void onViewClicked() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request resolves asynchronously, so the result is handled in the subscriber rather
        // than on the next line.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        ISkipActivityUtil.startIntent(this, ScanQrcodeActivity.class);
                        // Finishing after the start removes this screen from the back stack, so
                        // pressing back in the scanner does not return here.
                        finish();
                    } else {
                        // On refusal the user stays on this screen and can tap ok again to repeat
                        // the request.
                        MyUtils.showAskPermissionDialog("相机", this);
                    }
                });
    }
}
