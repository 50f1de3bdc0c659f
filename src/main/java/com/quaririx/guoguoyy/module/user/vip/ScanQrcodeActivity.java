package com.quaririx.guoguoyy.module.user.vip;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.events.BecomeVipEvent;
import com.quaririx.guoguoyy.module.user.vip.presenter.ScanQrcodePresenter;
import com.quaririx.guoguoyy.module.user.vip.view.IScanQrcodeView;
import com.quaririx.guoguoyy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the code of a VIP card. Scanning is a camera function of the device; here the code is
 * typed in. sure sends it to the server to activate the card: on success BecomeVipEvent tells home
 * and me to reload and the screen closes; a refusal is shown and the screen stays.
 */
public class ScanQrcodeActivity extends XBaseActivity<ScanQrcodePresenter> implements IScanQrcodeView {

    @BindView(R.id.code)
    EditText code;

    @Override
    protected ScanQrcodePresenter createPresenter() {
        return new ScanQrcodePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_scan_qrcode;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("扫一扫");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        String result = code.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showToast("请输入二维码内容");
            return;
        }
        presenter.activateVip(result);
    }

    @Override
    public void showActivateSuccess(String msg) {
        ToastUtil.showToast("开通成功");
        EventBus.getDefault().post(new BecomeVipEvent());
        finish();
    }

    @Override
    public void showActivateFailed(String code, String msg) {
        ToastUtil.showToast(msg);
    }
}
