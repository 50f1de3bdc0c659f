package com.quaririx.guoguoyy.module.user.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.util.ToastUtil;

/**
 * Reads the code of a VIP card. Scanning is a camera function of the device; here the code is
 * typed in. sure returns it as the "result" extra with RESULT_OK and closes the screen.
 */
public class ScanQrcodeActivity extends XBaseActivity {

    @BindView(R.id.code)
    EditText code;

    @Override
    protected XBasePresenter createPresenter() {
        return null;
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
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
